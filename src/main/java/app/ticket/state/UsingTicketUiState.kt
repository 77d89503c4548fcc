package app.ticket.state

/**
 * The using-ticket screen's state: it starts with no QR area, no time restriction, no dialog and the ticket not expired.
 */
data class UsingTicketUiState(
    val isProduction: Boolean = true,
    val qrAreaState: ConfirmationAction? = null,
    val timeRestrictedInfo: TimeRestrictedInfo? = null,
    val dialog: DialogState = DialogNone,
    val expireEnabled: Boolean = false,
)
