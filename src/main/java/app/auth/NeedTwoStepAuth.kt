/*
 * An AuthResult variant holding both tokens, the user id and an optional country.
 */
package app.auth

data class NeedTwoStepAuth(val refreshToken: String, val token: String, val userId: String, val country: String?) : AuthResult()
