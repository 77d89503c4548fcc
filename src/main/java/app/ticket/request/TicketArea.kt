/*
 * Wraps a list of area codes that may contain nulls; equality and hash follow the list, so element
 * order and null entries both count.
 */
package app.ticket.request

class TicketArea(
    val cd: List<String?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketArea) return false
        if (cd != other.cd) return false
        return true
    }

    override fun hashCode(): Int {
        return cd.hashCode()
    }

    override fun toString(): String {
        return "TicketArea(cd=$cd)"
    }
}
