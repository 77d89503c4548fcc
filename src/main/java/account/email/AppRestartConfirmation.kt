/*
 * Dialog state asking to confirm a restart, holding the confirmation callback.
 */
package account.email

data class AppRestartConfirmation(
    val onConfirmed: () -> Unit,
) : AddressContinuation
