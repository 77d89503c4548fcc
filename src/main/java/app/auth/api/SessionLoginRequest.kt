/*
 * Carries the session id and terminal id sent for a session login, both required.
 */
package app.auth.api

import kotlinx.serialization.Serializable

/**
 * 				세션 로그인시 */
@Serializable(SessionLoginRequestSerializer::class)
data class SessionLoginRequest(
	val sessionId: String,
	val terminalId: String
) {
	companion object
}
