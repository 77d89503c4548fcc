/*
 * Payment state carrying the credit card whose expired icon was clicked.
 */
package account.payment.ui

import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

data class ClickCreditCardExpiredIcon(val creditCard: CreditCardPaymentInfo) : PaymentState
