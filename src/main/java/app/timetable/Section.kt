/*
 * Holds an ordered from/to pair of names as a value.
 */
package app.timetable

class Section(
    val from: String,
    val to: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        // Order matters: Section("A", "B") is not equal to Section("B", "A"), and their hashes
        // generally differ.
        result = 31 * result + to.hashCode()
        return result
    }

    override fun toString(): String {
        return "Section(from=$from, to=$to)"
    }
}
