/*
 * Holds a ticket kind code, a price and an id, all nullable, and compares, hashes and prints
 * instances by those three fields.
 */
package app.ticket2

class Amount9(
    val ticketKindCd: Int?,
    val price: Int?,
    val id: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Amount9) return false

        if (ticketKindCd != other.ticketKindCd) return false
        if (price != other.price) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With ticketKindCd=1, price=100 and id=null, the result is 1,
        // then 31*1+100=131, then 31*131+0=4061.
        var result = ticketKindCd?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text is labelled Amount and uses ticket_kind_cd instead of the property name.
        return """Amount(ticket_kind_cd=$ticketKindCd, price=$price, id=$id)"""
    }
}
