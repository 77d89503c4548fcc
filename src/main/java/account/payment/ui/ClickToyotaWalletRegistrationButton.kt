/*
 * Payment state carrying the URL for the wallet registration button.
 */
package account.payment.ui

data class ClickToyotaWalletRegistrationButton(val url: String) : PaymentState
