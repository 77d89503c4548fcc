/*
 * Holds one snapshot of the auth-code entry screen: the typed code, loading and button flags, a
 * resend countdown value, the pending action and dialog, and the callbacks the UI calls to report
 * edits and clicks.
 */
package account.email

data class AuthCodeUiState(
    val isLoading: Boolean,
    val authCode: String,
    val onAuthCodeChange: (String) -> Unit,
    val sendEnabled: Boolean,
    val resendEnabled: Boolean,
    val resendTimer: Int,
    val action: AuthCodeAction,
    val dialog: AuthCodeDialog,
    val onClickResendCode: () -> Unit,
    val onClickVerifyCode: () -> Unit
) {
    /**
     * Starting state with an empty code, not loading, both buttons disabled, timer at 0 and no
     * action or dialog; only the callbacks must be supplied.
     */
    constructor(
        onAuthCodeChange: (String) -> Unit,
        onClickResendCode: () -> Unit,
        onClickVerifyCode: () -> Unit
    ) : this(
        isLoading = false,
        authCode = "",
        onAuthCodeChange = onAuthCodeChange,
        sendEnabled = false,
        resendEnabled = false,
        resendTimer = 0,
        action = AuthCodeAction.None,
        dialog = AuthCodeDialog.None,
        onClickResendCode = onClickResendCode,
        onClickVerifyCode = onClickVerifyCode
    )
}
