package app.ticket.state

/**
 * Only isProduction has a default. A dialog state must always be given.
 */
data class UsingTicketUiState(
    val isProduction: Boolean = true,
    val qrAreaState: ConfirmationAction?,
    val timeRestrictedInfo: TimeRestrictedInfo?,
    val dialog: DialogState,
)
