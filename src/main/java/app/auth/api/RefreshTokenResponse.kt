/*
 * Carries the refresh reply: the five status fields handed to ErrorBody, plus a token that stays
 * null when the reply has none.
 */
package app.auth.api

import api.ErrorBody
import kotlinx.serialization.Serializable

/**
 * Refresh 토큰 인증 응답 */
@Serializable(RefreshTokenResponseSerializer::class)
class RefreshTokenResponse(
	procCode: String? = null,
	detailCode: String? = null,
	procMsg: String? = null,
	procMsgTitle: String? = null,
	msg: String? = null,
	val token: String? = null
) : ErrorBody(procCode, detailCode, procMsg, procMsgTitle, msg) {
	companion object
}
