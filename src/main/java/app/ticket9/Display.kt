/*
 * Holds an optional display window and order; every field may be null, and equals treats null as a
 * value of its own.
 */
package app.ticket9

data class Display(
    val start: String?,
    val end: String?,
    val order: Int?
) {
    override fun toString(): String {
        return "Display(start=$start, end=$end, order=$order)"
    }

    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result = 31 * result + (end?.hashCode() ?: 0)
        // A null order adds 0, so order=null and order=0 hash alike yet stay unequal; start=null,
        // end=null, order=5 hashes to 5.
        result = 31 * result + (order ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Display) return false

        if (start != other.start) return false
        if (end != other.end) return false
        if (order != other.order) return false

        return true
    }
}
