/*
 * Logout body that pairs a nullable token with a nullable mode string.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class LogoutRequest(
    val token: String?,
    val mode: String?
)
