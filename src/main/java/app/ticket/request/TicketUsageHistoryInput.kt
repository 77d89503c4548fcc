/*
 * Wraps a usage time range, always present though it may hold null, and takes equality and hash
 * from that one wrapper.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class TicketUsageHistoryInput(
    val useDatetime: Optional.Present<TicketUsageHistoryInputUseDatetime?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketUsageHistoryInput) return false
        if (useDatetime != other.useDatetime) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is exactly the wrapper's hash, with no extra mixing.
        return useDatetime.hashCode()
    }

    override fun toString(): String {
        return "TicketUsageHistoryInput(use_datetime=$useDatetime)"
    }
}
