// Stand-in for the card-payment gateway client (a payment service, not rebuilt): it holds no registered card, so every
// lookup answers with no payment method (unpaid); only a test's own call may give it a card (registeredCard) or select
// PayPay (payPaySelected). The wallet is offered unlinked, its sign-in page at the stand-in server's /wallet/auth,
// which links no account.
package app.ticket8

import app.ticket5.CreditCardDto
import app.ticket5.GmoDto
import app.ticket5.PayPayDto
import app.ticket5.PaymentDto
import app.ticket5.ToyotaWalletDto
import java.net.URL
import zallato.`fun`.myroute.data.client.gmo.CardInfo

class GmoPaymentClient {
    /** The payment methods for these pay-means codes: card payment, with the registered card selected, or with no card. */
    suspend fun fetchPaymentDetails(payMeansCodes: String): PaymentDto? {
        val card = registeredCard
        val content = card?.let { "${it.name} ${it.number}" }
        if (payPaySelected) {
            val payPay = PayPayDto(3, "PayPay", PaymentMethod.PAYPAY.payMeansCode!!)
            return PaymentDto(payPay.paypayTitle, payPay.paypayTitle, unlinkedWallet(), GmoDto(1, "Credit card", content, PaymentMethod.CREDIT_CARD.payMeansCode!!, listOfNotNull(card)), payPay)
        }
        return PaymentDto(content, content, unlinkedWallet(), GmoDto(1, "Credit card", content, PaymentMethod.CREDIT_CARD.payMeansCode!!, listOfNotNull(card)), null)
    }

    /** Whether this payment means can be used: only with a registered card. */
    suspend fun checkPaymentMeans(payCode: String, payDetailCode: String?): Boolean = registeredCard != null

    /** Registers a card with the payment service: the stand-in's service takes no card (unpaid), so it refuses. */
    suspend fun registerCard(cardInfo: CardInfo): Boolean = false

    /** Removes the registered card. */
    suspend fun syncPaymentStatus() {
        registeredCard = null
    }

    /** The wallet with no payment method linked: its row leads to the wallet's sign-in page. */
    private fun unlinkedWallet(): ToyotaWalletDto {
        val origin = URL(System.getProperty("myroute.server") ?: "http://127.0.0.1")
        return ToyotaWalletDto(
            2, "Wallet", null, URL(origin, "/wallet/auth"), URL(origin, "/wallet/help"), PaymentMethod.TOYOTA_WALLET.payMeansCode!!,
            emptyList(), "Wallet", "Link your wallet", URL(origin, "/wallet/help").toString(), "Cancel", "Link",
        )
    }

    companion object {
        /** The card the payment service holds for the user: none, unless a test's own call sets one. */
        @JvmStatic
        var registeredCard: CreditCardDto? = null

        /** Whether the user pays with PayPay, the payment method selected: no, unless a test's own call selects it. */
        @JvmStatic
        var payPaySelected = false
    }
}
