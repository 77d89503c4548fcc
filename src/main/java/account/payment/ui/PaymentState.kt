package account.payment.ui

/**
 * A tap on the payment info screen that the view model handles: ClickCreditCardChangeButton,
 * ClickCreditCardExpiredIcon or ClickToyotaWalletRegistrationButton.
 */
sealed interface PaymentState
