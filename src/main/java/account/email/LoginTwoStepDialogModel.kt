package account.email

/**
 * A dialog of the two-step login screen: ErrorDialog or LoginTwoStepExitDialog.
 */
sealed interface LoginTwoStepDialogModel {
    val onDismissRequest: () -> Unit
}
