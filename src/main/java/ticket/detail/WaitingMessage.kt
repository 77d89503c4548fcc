/*
 * Pairs a waiting message with its order number; toString prints both fields.
 */
package ticket.detail

// Kotlin class: ticket.detail.WaitingMessage
data class WaitingMessage(
    val message: String,
    val orderNo: String,
) : DetailMessage {
    override fun toString(): String = "Waiting(message=$message, orderNo=$orderNo)"
}
