package app.webview

import app.ui4.ReferenceAction

/**
 * Error dialog state. CommonDialog passes onDismiss to both ConfirmDialog callbacks.
 */
data class CommonError(val onDismiss: ReferenceAction) : DialogState
