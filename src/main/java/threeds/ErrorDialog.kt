/*
 * Dialog state carrying a message to show and a dismissal callback.
 */
package threeds

data class ErrorDialog(
    val message: String,
    val onDismissRequest: () -> Unit,
) : Ticket3dsDialog
