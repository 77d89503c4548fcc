package app.ticket.nav

import app.myroute.async.ActionFunction

// Alert dialog when device changing while device offline.
data class OfflineDeviceChangingAlertDialog(
    val onDismissRequest : ActionFunction
) : AlertDialog2
