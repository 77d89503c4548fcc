package app.galdebex

/**
 * How a commuter-pass application came back: the server's result code accepted it (1) or turned it
 * down (2), answered another code (UNKNOWN), or the request itself failed (FAILED, no code).
 */
enum class ResultStatus(val result: Int?) {
    ACCEPTED(1),
    NOT_ACCEPTED(2),
    UNKNOWN(null),
    FAILED(null),
    ;

    companion object {
        fun findByResult(result: Int): ResultStatus =
            entries.firstOrNull { it.result == result } ?: UNKNOWN
    }
}
