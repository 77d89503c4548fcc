/*
 * Carries the single refresh token string, which RefreshTokenRequestSerializer writes and reads.
 */
package app.auth.api

import kotlinx.serialization.Serializable

/**
 * Refresh 토큰 요청 */
@Serializable(RefreshTokenRequestSerializer::class)
data class RefreshTokenRequest(
	val refreshToken: String
) {
	companion object
}
