package account.payment.ui

/** The payment info screen's dialog (PaymentInfoUiState.dialog). */
sealed interface LifecycleEvent

/** No dialog shown. */
data object DefaultErrorState : LifecycleEvent

/** The view model's name for [DefaultErrorState]. */
typealias NoDialog = DefaultErrorState
