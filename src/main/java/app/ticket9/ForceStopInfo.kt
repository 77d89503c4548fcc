/*
 * Pairs a stop message with its ForceStopTicket list, and toString prints both under snake_case
 * labels.
 */
package app.ticket9

data class ForceStopInfo(
    val forceStopMessage: String,
    val forceStopTickets: List<ForceStopTicket>
) {
    override fun toString(): String =
        "Force_stop_info(force_stop_message=$forceStopMessage, force_stop_tickets=$forceStopTickets)"
}
