package app.auth

import api.routing.ApiExecutor
import app.auth.api.GuestLoginRequest
import app.auth.api.GuestLoginResponse
import app.auth.api.LoginRequest
import app.auth.api.LoginResponse
import app.auth.api.SessionLoginRequest
import app.auth.dto.GuestLoginDto
import app.auth.dto.LoginDto
import app.remote.DetailMapper
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import zallato.myroute.shared.api.exception.LoginRejectedException

// The BFF's three login calls that LoginFlow makes on DetailMapper: REST posts of the app.auth.api
// requests on its session fetcher's client, as ApiExecutor posts api/RefreshToken.

/** Session login: the authorization code as the session id, with the terminal id. */
suspend fun DetailMapper.getRefundDetail(code: String, token: String, loginId: String): LoginDto =
    sessionFetcher.client.post("api/SessionLogin") { setBody(SessionLoginRequest(code, token)) }
        .body<LoginResponse>().toLoginDto()

/** Guest login with the terminal id. */
suspend fun DetailMapper.loadSummary(token: String): GuestLoginDto {
    val response = sessionFetcher.client.post("api/GuestLogin") { setBody(GuestLoginRequest(token)) }
        .body<GuestLoginResponse>()
    if (!response.isSuccessful) ApiExecutor.throwApiError(response.procCode, response.procMsg)
    return GuestLoginDto(response.userId, response.country, response.token, response.refreshToken)
}

/** Login with the identity provider's id token and refresh token, with the terminal id. */
suspend fun DetailMapper.loadItem(codeId: String, refreshToken: String, token: String): LoginDto =
    sessionFetcher.client.post("api/Login") { setBody(LoginRequest(codeId, refreshToken, token)) }
        .body<LoginResponse>().toLoginDto()

/** A response that isn't successful (procCode "000") is a rejected login: LoginFlow reports its code and detail. */
private fun LoginResponse.toLoginDto(): LoginDto {
    if (!isSuccessful) throw LoginRejectedException(procCode, detailCode, procMsg)
    return LoginDto(procCode, token, refreshToken, userId, termsAgreementFg, signUpFg, country, catrinaUserId)
}
