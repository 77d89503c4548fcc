package app.galdebex.ui

/** The purchase confirmation's dialog: none, the payment's warning (PaymentWarningDialog) or a load's error (ApiError). */
sealed interface GaldeBexStatus

typealias PurchaseConfirmationDialog = GaldeBexStatus

data object NoDialog : GaldeBexStatus

/** What the purchase confirmation asks of its screen: nothing, or to close. */
sealed interface AppSnackbarData

data object NoAction : AppSnackbarData

data object CloseAction : AppSnackbarData
