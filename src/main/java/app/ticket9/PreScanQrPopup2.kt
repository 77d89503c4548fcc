/*
 * Describes a pre-QR-scan popup: scan and cancel buttons, bubble text, ticket name, optional
 * image.
 */
package app.ticket9

data class PreScanQrPopup2(
    val qrScanButton: QrScanButton,
    val cancelButton: CancelButton,
    val qrScanButtonBubbleMessage: String,
    val produceTicket: List<ProduceTicket?>?,
    val ticketName: String,
    val imageUrl: ImageUrl2?,
) {
    /**
     * produceTicket and its entries may each be null, and then print as null.
     */
    override fun toString(): String =
        "Pre_scan_qr_popup(qr_scan_button=$qrScanButton, cancel_button=$cancelButton, " +
            "qr_scan_button_bubble_message=$qrScanButtonBubbleMessage, produce_ticket=$produceTicket, " +
            "ticket_name=$ticketName, image_url=$imageUrl)"
}
