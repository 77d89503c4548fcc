// Stand-in for the card-payment gateway client (a payment service, not rebuilt): it holds no registered card, so every lookup answers with no payment method (unpaid).
package app.ticket8

import app.ticket5.PaymentDto

class GmoPaymentClient {
    /** The registered payment methods for these pay-means codes: none. */
    suspend fun fetchPaymentDetails(payMeansCodes: String): PaymentDto? =
        PaymentDto(selectedPayment = null, selectedContent = null, toyotaWallet = null, gmo = null, paypayDto = null)

    /** Whether this payment means can be used: none is registered, so never. */
    suspend fun checkPaymentMeans(payCode: String, payDetailCode: String?): Boolean = false

    /** Removes the registered card; none is held, so nothing changes. */
    suspend fun syncPaymentStatus() = Unit
}
