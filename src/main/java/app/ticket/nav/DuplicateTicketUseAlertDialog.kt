package app.ticket.nav


// Alert dialog for a duplicate ticket use.
data class DuplicateTicketUseAlertDialog(
    val onDismissRequest : () -> Unit,
    val onConfirmRequest : () -> Unit
) : AlertDialog2
