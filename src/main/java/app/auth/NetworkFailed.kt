/*
 * AuthResult case holding just an AuthStep, compared by value.
 */
package app.auth

internal data class NetworkFailed(
    val endpoint: AuthStep,
) : AuthResult()
