/*
 * Holds the start and end of a usage time range as present, nullable strings, equal only when both
 * ends match.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class TicketUsageHistoryInputUseDatetime(
    val start: Optional.Present<String?>,
    val end: Optional.Present<String?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketUsageHistoryInputUseDatetime) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        // Start is folded in first, so swapping start and end generally yields a different hash as
        // well as unequal values.
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketUsageHistoryInputUseDatetime(start=$start, end=$end)"
    }
}
