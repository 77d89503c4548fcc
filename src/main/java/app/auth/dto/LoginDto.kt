/*
 * Immutable login result; procCode, country and catrinaUserId may be null, and every other field
 * is a required non-null String.
 */
package app.auth.dto

data class LoginDto (
        val procCode: String?,
        val token: String,
        val refreshToken: String,
        val userId: String,
        val termsAgreementFg: String,
        val signUpFg: String,
        val country: String?,
        val catrinaUserId: String?
)
