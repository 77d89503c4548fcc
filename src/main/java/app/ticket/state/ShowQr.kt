/*
 * QR-area state holding a QR image; its label is the ticket id, possibly null.
 */
package app.ticket.state

import android.graphics.Bitmap
import ticket.detail.ReloadAction

data class ShowQr(
    val qrImageBitmap: Bitmap?,
    val qrTicketId: String?,
    val reload: ReloadAction,
) : ConfirmationAction {
    override val label: String?
        get() = qrTicketId
}
