/*
 * AuthResult case pairing an AuthStep with a reason code string.
 */
package app.auth

internal data class ServerFailed(
    val endpoint: AuthStep,
    val reasonCode: String,
) : AuthResult()
