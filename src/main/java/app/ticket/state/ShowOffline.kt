/*
 * QR-area state for an offline ticket; its label is the ticket id.
 */
package app.ticket.state

import ticket.detail.ReloadAction

data class ShowOffline(
    val qrTicketId: String?,
    val reload: ReloadAction,
) : ConfirmationAction {
    override val label: String?
        get() = qrTicketId
}
