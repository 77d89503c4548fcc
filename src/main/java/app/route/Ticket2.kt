/*
 * Holds a nullable ProductStatus with an id and a name, comparing and hashing by all three fields.
 */
package app.route

class Ticket2 (
    val ticketType: ProductStatus?,
    val ticketId: String?,
    val ticketName: String?
) {
    //region generated code

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ticket2) return false

        if (ticketType != other.ticketType) return false
        if (ticketId != other.ticketId) return false
        if (ticketName != other.ticketName) return false

        return true
    }
    override fun hashCode(): Int {
        // A null ProductStatus counts as 0 before the id and name are folded in with the factor
        // 31.
        var result = ticketType?.hashCode() ?: 0
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + (ticketName?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        // The text reads Ticket, not Ticket2, so log searches need that prefix.
        return "Ticket(ticketType=$ticketType, ticketId=$ticketId, ticketName=$ticketName)"
    }

    //endregion
}
