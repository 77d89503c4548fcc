package app.cardregistration

/**
 * A one-time event of the credit card screens that closes them, such as ShowSnackBarAndGoBack.
 */
sealed interface ClearAction
