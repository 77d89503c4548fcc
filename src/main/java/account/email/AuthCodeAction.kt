package account.email

/**
 * The auth code screen's pending action: ConfirmationAction once the code is accepted, or None.
 */
sealed interface AuthCodeAction {
    data object None : AuthCodeAction
}

data class ConfirmationAction(val isConfirmed: Boolean) : AuthCodeAction
