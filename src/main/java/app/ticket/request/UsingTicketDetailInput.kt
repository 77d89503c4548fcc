/*
 * Bundles a list of ticket keys, a DefaultTicketState location and an always-present mobile
 * wrapper into one request value compared and hashed over all three.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional
import request.TicketCoordinates as DefaultTicketState
import request.TicketKeyInput

class UsingTicketDetailInput(
    val ticketKey: List<TicketKeyInput>,
    val location: DefaultTicketState,
    val mobile: Optional.Present<MyTicketInfoMobile?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsingTicketDetailInput) return false

        if (ticketKey != other.ticketKey) return false
        // Compared through DefaultTicketState's own equals, so its definition decides whether two
        // locations match.
        if (location != other.location) return false
        if (mobile != other.mobile) return false

        return true
    }

    override fun hashCode(): Int {
        // The key list hash comes first, then location and mobile are folded in with 31 * result +
        // hash.
        var result = ticketKey.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UsingTicketDetailInput(ticket_key=$ticketKey, location=$location, mobile=$mobile)"
    }
}
