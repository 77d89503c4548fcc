/*
 * Immutable values in which qrKind, imageURL, preScanQrPopup and usageNotes may be null, while
 * ticketKey and useButton may not.
 */
package app.ticket7

import app.ticket3.BarcodeType

data class UsingTicketCatalog(
    val code: Int,
    val status: Int,
    val qrFlag: Boolean,
    val qrKind: BarcodeType?,
    val imageURL: String?,
    val name: String,
    val ticketKey: List<Any>,
    val preScanQrPopup: PreScanQrPopup?,
    val usageNotes: DialogState?,
    val useButton: CollectRouteMapStateBlock,
)
