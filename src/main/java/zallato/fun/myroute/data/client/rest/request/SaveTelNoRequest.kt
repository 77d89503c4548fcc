package zallato.`fun`.myroute.data.client.rest.request

/**
 * The stored login ID and password that LoginFlow.loginWithCredentials sends to log in again.
 */
data class SaveTelNoRequest(
    val loginId: String,
    val password: String
)
