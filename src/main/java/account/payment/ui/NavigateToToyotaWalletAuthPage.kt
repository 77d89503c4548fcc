/*
 * Payment event asking the handler to open the wallet auth URI.
 */
package account.payment.ui

data class NavigateToToyotaWalletAuthPage(val uri: String) : PaymentEvent
