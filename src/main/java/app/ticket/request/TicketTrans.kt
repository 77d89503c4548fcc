/*
 * Wraps a list of nullable integer codes; two values are equal only when their lists hold the same
 * elements in the same order.
 */
package app.ticket.request

class TicketTrans(
    val cd: List<Int?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketTrans) return false
        if (cd != other.cd) return false
        return true
    }

    override fun hashCode(): Int {
        return cd.hashCode()
    }

    override fun toString(): String {
        return "TicketTrans(cd=$cd)"
    }
}
