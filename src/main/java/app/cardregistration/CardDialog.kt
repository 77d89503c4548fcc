package app.cardregistration

/**
 * A dialog of the credit card registration screen: CommonAlertDialog or ErrorDialog.
 */
sealed interface CardDialog
