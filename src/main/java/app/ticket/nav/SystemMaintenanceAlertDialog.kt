package app.ticket.nav

import app.myticket.ui.TicketDialogAction

// Alert dialog displayed when backend system under maintenance.
data class SystemMaintenanceAlertDialog(
    val serviceName : String,
    val onDismissRequest : TicketDialogAction,
) : AlertDialog2
