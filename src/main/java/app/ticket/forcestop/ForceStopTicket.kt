/*
 * Immutable value record for one ticket entry's kind, count, forceStopAt and keys.
 */
package app.ticket.forcestop

data class ForceStopTicket(
    val forceStopAt: String,
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String,
    val ticketKey: List<Any?>
)
