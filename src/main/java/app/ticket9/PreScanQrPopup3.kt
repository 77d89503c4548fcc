/*
 * Groups two buttons, a bubble message and a ticket name; produceTicket is a nullable
 * star-projected list and imageUrl is optional.
 */
package app.ticket9

data class PreScanQrPopup3(
        val qrScanButton: QrScanButton2,
        val cancelButton: CancelButton3,
        val qrScanButtonBubbleMessage: String,
        val produceTicket: List<*>?,
        val ticketName: String,
        val imageUrl: ImageUrl22?,
)
