/*
 * Dialog state holding one callback for confirming and one for declining.
 */
package threeds

data class CancelAuthentication(
    val onConfirmRequest: () -> Unit,
    val onCancelRequest: () -> Unit,
) : Ticket3dsDialog
