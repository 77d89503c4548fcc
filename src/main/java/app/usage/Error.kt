/*
 * Dialog state that shows one error message.
 */
package app.usage

data class Error(val message: String) : DialogState
