/*
 * Payment state carrying the credit card whose change button was clicked.
 */
package account.payment.ui

import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

data class ClickCreditCardChangeButton(val creditCard: CreditCardPaymentInfo) : PaymentState
