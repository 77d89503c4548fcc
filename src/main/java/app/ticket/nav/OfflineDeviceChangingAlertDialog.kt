package app.ticket.nav


// Alert dialog when device changing while device offline.
data class OfflineDeviceChangingAlertDialog(
    val onDismissRequest : () -> Unit
) : AlertDialog2
