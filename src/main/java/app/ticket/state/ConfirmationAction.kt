package app.ticket.state

/** What the using-ticket screen's QR area shows (ShowQr, ShowOffline); label is the ticket id it prints. */
interface ConfirmationAction {
    val label: String?
}
