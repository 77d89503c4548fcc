package account.payment.ui

/**
 * A payment method row of the payment info screen: Gmo, PayPay or ToyotaWallet.
 */
sealed interface ClickAction
