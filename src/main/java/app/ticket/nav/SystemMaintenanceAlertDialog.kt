package app.ticket.nav


// Alert dialog displayed when backend system under maintenance.
data class SystemMaintenanceAlertDialog(
    val serviceName : String,
    val onDismissRequest : () -> Unit,
) : AlertDialog2
