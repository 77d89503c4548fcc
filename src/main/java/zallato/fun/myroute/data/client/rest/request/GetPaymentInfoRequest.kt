/*
 * Pairs a required token with a payment-means code that may be null.
 */
package zallato.`fun`.myroute.data.client.rest.request

data class GetPaymentInfoRequest(
    private val token: String,
    private val payMeansCode: String?
)
