/*
 * Carries a list of usage-history keys for a detail request; equality and hash follow the list,
 * comparing keys in order through each key's own equals.
 */
package app.ticket.request

import request.TicketUsageHistoryDetailKey

class TicketUsageHistoryDetailInput(
    val ticketKey: List<TicketUsageHistoryDetailKey>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketUsageHistoryDetailInput) return false
        if (ticketKey != other.ticketKey) return false
        return true
    }

    override fun hashCode(): Int {
        return ticketKey.hashCode()
    }

    override fun toString(): String {
        return "TicketUsageHistoryDetailInput(ticket_key=$ticketKey)"
    }
}
