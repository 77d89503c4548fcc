/*
 * Pairs an SMS authentication code with a token, and both must be non-null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class CheckSmsRequest(
    private val smsAuthCode: String,
    private val token: String
)
