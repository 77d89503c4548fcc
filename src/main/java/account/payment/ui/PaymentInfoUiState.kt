/*
 * Holds the payment screen's state and turns the optional PaymentDto into an ordered list of row
 * models. Each wallet method and each card becomes its own row, a group with none becomes one
 * unlinked row, and PayPay is added once. The rows are then sorted by seq and mapped to
 * ToyotaWallet, Gmo or PayPay.
 */
package account.payment.ui

import app.ticket5.GmoDto
import app.ticket5.PayPayDto
import app.ticket5.PaymentDto
import app.ticket5.ToyotaWalletDto
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

internal data class PaymentInfoUiState(
    val isLoading: Boolean,
    val paymentDto: PaymentDto? = null,
    val dialog: LifecycleEvent = DefaultErrorState,
    val isDigitalPassportUser: Boolean = false,
) {
    /**
     * Computed once when an instance is built, not on each read, and left out of equals; a copy
     * with a new paymentDto recomputes it. A null paymentDto gives an empty list.
     */
    val uiItems: List<ClickAction> = paymentDto?.run {
        buildList {
            // Each method gets its own copy of the wallet DTO holding a one-element list, so the
            // mapping below sees at most one method per row. With no methods, the DTO is added as
            // is and becomes a single unlinked row.
            toyotaWallet?.apply {
                if (paymentMethods.isNotEmpty()) {
                    addAll(paymentMethods
                        .map { method ->
                            copy(paymentMethods = listOf(method))
                        }
                    )
                } else {
                    add(this)
                }
            }
            // Cards are split the same way: one copy per card, or the DTO itself when the list is
            // empty.
            gmo?.apply {
                if (cards.isNotEmpty()) {
                    addAll(cards.map {
                        copy(cards = listOf(it))
                    })
                } else {
                    add(this)
                }
            }
            paypayDto?.let { paypay -> add(paypay) }
        }.sortedBy { it.seq }.mapNotNull byType@{ paymentDto ->
            // Digital passport users only get the credit card entry
            if (isDigitalPassportUser && paymentDto !is GmoDto) {
                return@byType null
            }
            return@byType when (paymentDto) {
                is ToyotaWalletDto -> {
                    val paymentMethod = paymentDto.paymentMethods.firstOrNull()
                    ToyotaWallet(
                        title = paymentMethod?.name ?: paymentDto.title,
                        description = paymentMethod?.content,
                        isLinked = paymentDto.paymentMethods.isNotEmpty(),
                        url = paymentDto.url.toString()
                    )
                }

                is GmoDto -> run createState@{
                    val isLinked = paymentDto.cards.isNotEmpty()
                    val isExpired = paymentDto.expired

                    return@createState Gmo(
                        title = paymentDto.title ?: "",
                        description = paymentDto.firstCard?.number,
                        isLinked = isLinked,
                        isExpired = isExpired,
                        creditCard = paymentDto.firstCard?.run {
                            CreditCardPaymentInfo(
                                cardNumber = number,
                                expire = expire,
                                holderName = holder
                            )
                        }
                    )
                }

                is PayPayDto -> {
                    PayPay(paymentDto.paypayTitle)
                }

                else -> null
            }
        }
    } ?: listOf()
}
