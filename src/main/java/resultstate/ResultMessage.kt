package resultstate

/** A message a finished operation leaves for its screen. */
sealed interface ResultMessage
