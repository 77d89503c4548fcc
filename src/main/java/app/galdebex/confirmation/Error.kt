/*
 * Dialog state that shows an error message; the ViewModel sets it for every non-accepted result.
 */
package app.galdebex.confirmation

data class Error(val message: String) : DialogState
