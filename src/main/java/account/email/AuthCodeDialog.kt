package account.email

/**
 * The auth code screen's dialog: MessageDialog, or None (NoDialog).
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
