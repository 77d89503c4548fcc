package resultstate

/** The start that the server refused, with its message (null when it sent none). */
data class FailureResult(val msg: String?) : ResultOutcome
