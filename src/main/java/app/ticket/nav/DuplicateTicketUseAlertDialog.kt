package app.ticket.nav

import app.accountsetup.DispatchAction
import app.myticket.ui.TicketDialogAction

// Alert dialog for a duplicate ticket use.
data class DuplicateTicketUseAlertDialog(
    val onDismissRequest : TicketDialogAction,
    val onConfirmRequest : DispatchAction
) : AlertDialog2
