package account.payment.ui

import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo

/**
 * A one-time event of the payment info screen, handled by PaymentInfoEventHandler.
 */
sealed interface PaymentEvent

typealias PaymentInfoEvent = PaymentEvent

data class EditCreditCardEvent(val creditCard: CreditCardPaymentInfo) : PaymentEvent

data object ShowInfoDeletedSnackbarEvent : PaymentEvent

data object ReturnToPaymentInfoEvent : PaymentEvent

data object OpenAppLinkEvent : PaymentEvent

data object OpenPayPayAppEvent : PaymentEvent
