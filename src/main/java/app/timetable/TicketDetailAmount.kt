/*
 * Holds a priced ticket entry made of a price and a ticket price id plus an optional code and
 * name, with value equality over those four fields.
 */
package app.timetable

class TicketDetailAmount(
    val price: Int,
    val ticketPriceId: Int,
    val ticketCode: Int?,
    val name: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketDetailAmount) return false

        if (ticketCode != other.ticketCode) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (ticketPriceId != other.ticketPriceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketCode?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        // These six steps read no field, so they add the same amount for every instance and keep
        // equal objects on equal hashes, but they raise the weight of the earlier fields relative
        // to ticketPriceId, which enters last.
        result = 31 * result + null.hashCode()
        result = 31 * result + null.hashCode()
        result = 31 * result + 0.hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + 0.hashCode()
        result = 31 * result + ticketPriceId.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels limitCount through currentCount print fixed text, not any state of this
        // object.
        return "TicketDetailAmount(" + "cd=" + ticketCode + ", " + "name=" + name + ", " + "price=" + price + ", " + "limitCount=" + "null" + ", " + "totalLimitCount=" + "null" + ", " + "holdCount=" + "0" + ", " + "dialogTitle=" + "" + ", " + "dialogMessage=" + "" + ", " + "currentCount=" + "0" + ", " + "ticketPriceId=" + ticketPriceId + ")"
    }
}
