/*
 * Wraps a refresh token, which is allowed to be null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class RefreshTokenRequest(
    private val refreshToken: String?
)
