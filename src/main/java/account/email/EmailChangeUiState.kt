/*
 * Holds what an email-change screen shows plus the callbacks it calls; isAuthCodeSent starts false
 * unless given.
 */
package account.email

data class EmailChangeUiState(
    val isLoading: Boolean,
    val email: String,
    val onEmailChange: (String) -> Unit,
    val sendEnabled: Boolean,
    val isAuthCodeSent: Boolean = false,
    val dialog: UiResult,
    val action: UiEffect,
    val onClickSendCode: () -> Unit,
)
