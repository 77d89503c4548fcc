/*
 * Carries a dialog's title and message as a CampaignFilter value.
 */
package ticket.ui

data class PaymentWarningDialog(
    val title: String,
    val message: String,
) : CampaignFilter
