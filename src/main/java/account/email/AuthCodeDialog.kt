package account.email

/**
 * The auth code screen's dialog: MessageDialog, ConfirmDialog (a login's exit), or None (NoDialog).
 */
sealed interface AuthCodeDialog {
    data object None : AuthCodeDialog
}

typealias NoDialog = AuthCodeDialog.None

data class MessageDialog(
    val title: String?,
    val message: String,
    val onDismissRequest: () -> Unit,
) : AuthCodeDialog

/** Asks before leaving a login's code entry: [onDismiss] stays, [onDismissIt] leaves. */
data class ConfirmDialog(
    val onDismiss: () -> Unit,
    val onDismissIt: () -> Unit,
) : AuthCodeDialog
