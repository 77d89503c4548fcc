/*
 * Immutable holder of a guest sign-in result, where only country may be null.
 */
package app.auth.dto

data class GuestLoginDto(
        val userId: String,
        val country: String?,
        val token: String,
        val refreshToken: String
)
