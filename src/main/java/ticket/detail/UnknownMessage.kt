/*
 * Holds a detail message of unknown kind; toString tags it Unknown.
 */
package ticket.detail

// Kotlin class: ticket.detail.UnknownMessage
data class UnknownMessage(
    val message: String,
) : DetailMessage {
    override fun toString(): String = "Unknown(message=$message)"
}
