/*
 * Row model for a wallet entry, with its link state and URL.
 */
package account.payment.ui

data class ToyotaWallet(
    val title: String,
    val description: String?,
    val isLinked: Boolean,
    val url: String,
) : ClickAction
