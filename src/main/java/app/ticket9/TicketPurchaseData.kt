/*
 * A BffData wrapper around one TicketPurchaseDetail; equality, the hash and the printed form all
 * come from that single field.
 */
package app.ticket9

import app.bff.param.BffData

data class TicketPurchaseData(
    val ticketPurchaseDetail: TicketPurchaseDetail
) : BffData {
    override fun toString(): String {
        return "Data(ticketPurchaseDetail=$ticketPurchaseDetail)"
    }

    override fun hashCode(): Int {
        // With only one field, no 31 multiplier is applied.
        return ticketPurchaseDetail.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketPurchaseData) return false

        if (ticketPurchaseDetail != other.ticketPurchaseDetail) return false

        return true
    }
}
