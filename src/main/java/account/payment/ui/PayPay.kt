/*
 * Row model for the PayPay payment entry, holding only its title.
 */
package account.payment.ui

data class PayPay(
    val title: String,
) : ClickAction
