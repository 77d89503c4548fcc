/*
 * Wraps an optional mobile ID that is always present, though it may hold null, with equality and
 * hash taken from that one wrapper.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class MyTicketInfoMobile(
    val id: Optional.Present<String?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyTicketInfoMobile) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyTicketInfoMobile(id=$id)"
    }
}
