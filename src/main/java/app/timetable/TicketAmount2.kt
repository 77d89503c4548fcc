/*
 * Carries an id, a ticket kind code and a price, each nullable, and compares and hashes them field
 * by field.
 */
package app.timetable

class TicketAmount2(
    val id: Int?,
    val ticketKindCd: Int?,
    val price: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketAmount2) return false

        if (id != other.id) return false
        if (ticketKindCd != other.ticketKindCd) return false
        if (price != other.price) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an instance whose three fields are all null hashes to 0: 31 * (31
        // * 0 + 0) + 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (ticketKindCd?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketAmount(id=$id, ticketKindCd=$ticketKindCd, price=$price)"
    }
}
