/*
 * Popup data: buttons, bubble message and ticket name are required; other fields nullable.
 */
package app.model3

data class PreScanQrPopup(
    val qrScanButton: ButtonNoEnableControl,
    val cancelButton: ButtonNoEnableControl,
    val qrScanButtonBubbleMessage: String,
    val produceTicket: List<*>?,
    val ticketName: String,
    val imageUrl: String?
)
