/*
 * Wraps the single mail authentication code as an immutable private field.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class CheckAuthMailRequest(
    private val authCode: String
)
