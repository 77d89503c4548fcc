package app.cardregistration

/**
 * A dialog of the credit card registration screen: CommonAlertDialog or ErrorDialog.
 */
sealed interface CardDialog

/** The dialog of the credit card screens as DialogContent and the ui state name it. */
typealias DialogState = CardDialog

/** No dialog shown. */
data object LoadingDialog : CardDialog
