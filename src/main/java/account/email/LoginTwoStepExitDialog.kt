/*
 * Two-step login dialog model with dismiss and confirm callbacks and no text.
 */
package account.email

data class LoginTwoStepExitDialog(
    override val onDismissRequest: () -> Unit,
    val onConfirmRequest: () -> Unit
) : LoginTwoStepDialogModel
