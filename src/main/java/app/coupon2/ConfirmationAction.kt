package app.coupon2

/**
 * The coupon set shop list's pending action: AvailableArea2 (none), CloseAction, or
 * ShowUsingSuccessPopup.
 */
sealed interface ConfirmationAction

data object AvailableArea2 : ConfirmationAction

data object CloseAction : ConfirmationAction
