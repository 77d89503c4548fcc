/*
 * Payment event carrying the wallet help URL that the handler opens.
 */
package account.payment.ui

data class NavigateToToyotaWalletPage(val twHelpUrl: String) : PaymentEvent
