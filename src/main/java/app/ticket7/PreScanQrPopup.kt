/*
 * Bundles two button models, message text, an untyped nullable list and an optional image URL.
 */
package app.ticket7

data class PreScanQrPopup (
    val qrScanButton: UsingTicketPopupButton,
    val cancelButton: UsingTicketPopupButton,
    val qrScanButtonBubbleMessage: String,
    val produceTicket: List<Any>?,
    val ticketName: String,
    val imageUrl: String?,
)
