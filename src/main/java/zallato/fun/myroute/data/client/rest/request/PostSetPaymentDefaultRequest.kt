/*
 * Holds a token and a pay means code with an optional pay detail code, which may be null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class PostSetPaymentDefaultRequest(
    private val token: String,
    private val payMeansCode: String,
    private val payDetailCode: String?,
)
