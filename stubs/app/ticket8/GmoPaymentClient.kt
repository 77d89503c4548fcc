// Stand-in for the card-payment gateway client (a payment service, not rebuilt): it holds no registered card, so every
// lookup answers with no payment method (unpaid); only a test's own call may give it a card (registeredCard).
package app.ticket8

import app.ticket5.CreditCardDto
import app.ticket5.GmoDto
import app.ticket5.PaymentDto
import zallato.`fun`.myroute.data.client.gmo.CardInfo

class GmoPaymentClient {
    /** The payment methods for these pay-means codes: card payment, with the registered card selected, or with no card. */
    suspend fun fetchPaymentDetails(payMeansCodes: String): PaymentDto? {
        val card = registeredCard
        val content = card?.let { "${it.name} ${it.number}" }
        return PaymentDto(content, content, null, GmoDto(1, "Credit card", content, PaymentMethod.CREDIT_CARD.payMeansCode!!, listOfNotNull(card)), null)
    }

    /** Whether this payment means can be used: only with a registered card. */
    suspend fun checkPaymentMeans(payCode: String, payDetailCode: String?): Boolean = registeredCard != null

    /** Registers a card with the payment service: the stand-in's service takes no card (unpaid), so it refuses. */
    suspend fun registerCard(cardInfo: CardInfo): Boolean = false

    /** Removes the registered card. */
    suspend fun syncPaymentStatus() {
        registeredCard = null
    }

    companion object {
        /** The card the payment service holds for the user: none, unless a test's own call sets one. */
        @JvmStatic
        var registeredCard: CreditCardDto? = null
    }
}
