/*
 * One-shot action set by onPurchaseClick, carrying the application's id and name for the purchase
 * step.
 */
package app.navigation4

data class NavigateToPurchase(
    val applicationId: String,
    val galdeBexName: String
) : CPAction
