package resultstate

/** The cancel that the server refused, with its message (null when it sent none). */
data class FailureMessage(val msg: String?) : ResultMessage
