/*
 * Login body with access token, refresh token and terminal ID, all nullable.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class LoginRequest(
    var token: String?,
    var refreshToken: String?,
    var terminalId: String?
)
