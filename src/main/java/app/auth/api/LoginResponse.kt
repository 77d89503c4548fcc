/*
 * Carries the login reply: the five status fields passed to ErrorBody, plus token, user and flag
 * fields. The non-null strings default to empty, and country and catrinaUserId default to null.
 */
package app.auth.api

import api.ErrorBody
import kotlinx.serialization.Serializable

@Serializable(LoginResponseSerializer::class)
class LoginResponse(
	procCode: String? = null,
	detailCode: String? = null,
	procMsg: String? = null,
	procMsgTitle: String? = null,
	msg: String? = null,
	val token: String = "",
	val refreshToken: String = "",
	val userId: String = "",
	val termsAgreementFg: String = "",
	val signUpFg: String = "",
	val country: String? = null,
	val catrinaUserId: String? = null
) : ErrorBody(procCode, detailCode, procMsg, procMsgTitle, msg) {

	companion object
}
