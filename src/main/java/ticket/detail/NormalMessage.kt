/*
 * Wraps a server message; TicketDetailViewModel3 stores one in error when getBenefitInfo fails.
 */
package ticket.detail

// Kotlin class: ticket.detail.NormalMessage
data class NormalMessage(
    val message: String,
) : DetailMessage {
    override fun toString(): String = "Normal(message=$message)"
}
