/*
 * Wraps a text message as a FailureDetail value, compared by its message.
 */
package app.chat

data class SendFailed(val message: String) : FailureDetail
