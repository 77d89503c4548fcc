package ticket

/** A refused ticket sales conditions load, with the server's message when it gave one. */
data class ErrorResult(val message: String?) : ApiResult
