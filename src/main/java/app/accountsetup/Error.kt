/*
 * Error dialog state that carries the message to show.
 */
package app.accountsetup

data class Error(val message: String) : DialogState
