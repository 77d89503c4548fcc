package app.galdebex

/** The outcome of withdrawing a commuter-pass application, with the server's (or the failure's) message. */
data class GaldeBexDeleteApplicationResult(
    val isSuccessful: Boolean,
    val message: String?
)
