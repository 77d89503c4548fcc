/*
 * Row model for a card payment entry, with link and expiry flags and optional card details.
 */
package account.payment.ui

import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

data class Gmo(
    val title: String,
    val description: String?,
    val isLinked: Boolean,
    val isExpired: Boolean,
    val creditCard: CreditCardPaymentInfo?,
) : ClickAction
