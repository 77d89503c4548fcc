/*
 * Pairs one non-null message with a non-null list of ForceStopTicket2 entries.
 */
package app.ticket9

data class ForceStopInfo2(
    val forceStopMessage: String,
    val forceStopTickets: List<ForceStopTicket2>
)
