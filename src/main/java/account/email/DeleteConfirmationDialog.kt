/*
 * Dialog model carrying two callbacks, dismiss and confirm, and no text.
 */
package account.email

data class DeleteConfirmationDialog(
    override val onDismissRequest: () -> Unit,
    val onConfirmRequest: () -> Unit
) : DialogModel
