/*
 * Dialog state that carries only the callback run on dismissal.
 */
package app.ticket.state

data class NetworkErrorDialog(
    val onDismissRequest: () -> Unit,
) : DialogState
