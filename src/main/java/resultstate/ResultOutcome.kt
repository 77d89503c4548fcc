package resultstate

/** How an operation ended. */
sealed interface ResultOutcome
