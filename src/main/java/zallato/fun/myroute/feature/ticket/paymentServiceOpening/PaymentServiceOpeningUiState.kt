package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

/**
 * The payment service waiting screen's state (PaymentServiceOpeningViewModel): the check button's callback, the check's
 * outcome for the screen to act on (passArgs), the dialog it shows (termsArgs), and whether the screen has not yet come
 * back from the payment service (isScreenFirstOpen).
 */
data class PaymentServiceOpeningUiState(
    val onClickPaymentCheck: () -> Unit,
    val passArgs: PassArgs = PassArgs.Cleared,
    val termsArgs: TermsArgs = TermsArgs.Idle,
    val isLoading: Boolean = false,
    val isScreenFirstOpen: Boolean = true,
)

/** What the screen does next: check the payment, leave paid, leave refused, leave cancelled, or nothing. */
sealed interface PassArgs {
    data object Click : PassArgs
    data object Success : PassArgs
    data class Error(val message: String) : PassArgs
    data object Cancelled : PassArgs
    data object Cleared : PassArgs
}

/** The screen's dialog: none, the check running, a titled error, or an error that only closes. */
sealed interface TermsArgs {
    data object Idle : TermsArgs
    data object Loading : TermsArgs
    data class ErrorDialog(val title: String, val message: String, val onClose: () -> Unit) : TermsArgs
    data class ErrorWithClose(val message: String, val closeDialog: () -> Unit) : TermsArgs
}
