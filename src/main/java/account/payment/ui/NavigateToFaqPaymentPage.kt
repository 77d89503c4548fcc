package account.payment.ui

/** Event that opens the payment FAQ page at [faqUrl]. */
data class NavigateToFaqPaymentPage(val faqUrl: String) : PaymentInfoEvent
