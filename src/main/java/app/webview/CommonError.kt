/*
 * Error dialog state; CommonDialog hands its onDismiss to ConfirmDialog.
 */
package app.webview

data class CommonError(val onDismiss: () -> Unit) : DialogState
