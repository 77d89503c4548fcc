package app.galdebex

/** The outcome of sending a commuter-pass application, with the server's (or the failure's) message. */
data class GaldeBexApplicationSubmitResult(
    val result: ResultStatus,
    val reason: String?
)
