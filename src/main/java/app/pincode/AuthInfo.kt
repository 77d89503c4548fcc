package app.pincode

/**
 * The server's answer when a second authentication step is needed: its error code and detail, and
 * the title and message shown to the user.
 */
data class AuthInfo(
    val code: String?,
    val detail: String?,
    val title: String,
    val message: String,
)
