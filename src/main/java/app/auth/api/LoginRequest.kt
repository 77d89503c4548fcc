/*
 * Holds the three strings sent to log in, which LoginRequestSerializer writes and reads.
 */
package app.auth.api

import kotlinx.serialization.Serializable

/** * [서버 통신 DTO]로그인 요청 */
@Serializable(LoginRequestSerializer::class)
data class LoginRequest(
	val token: String,
	val refreshToken: String,
	val terminalId: String,
) {
	companion object
}
