package account.email

/**
 * The residence change screen's dialog: AppRestartConfirmation, or JoinLabelFunction for none.
 */
sealed interface AddressContinuation

data object JoinLabelFunction : AddressContinuation
