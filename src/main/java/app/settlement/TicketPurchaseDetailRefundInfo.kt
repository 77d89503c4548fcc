/*
 * Describes a refund prompt with a required title, type and two buttons; text, note and holder
 * list may be null.
 */
package app.settlement

data class TicketPurchaseDetailRefundInfo(
    val title: String,
    val text: String?,
    val note: String?,
    val type: Int,
    val holders: ArrayList<TicketPurchaseDetailHolders>?,
    val confirmButton: ButtonControl,
    val cancelButton: ButtonControl,
)
