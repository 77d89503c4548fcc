/*
 * A ClearAction carrying one message string; equality compares that message.
 */
package app.cardregistration

data class ShowSnackBarAndGoBack(val message: String): ClearAction
