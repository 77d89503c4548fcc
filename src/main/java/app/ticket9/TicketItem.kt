/*
 * Holds an index, an integer input type, a name and an optional Option list, compared and hashed
 * over all four.
 */
package app.ticket9

class TicketItem(
    val index: Int,
    val inputType: Int,
    val name: String,
    val options: List<Option>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketItem) return false

        if (index != other.index) return false
        if (name != other.name) return false
        if (inputType != other.inputType) return false
        if (options != other.options) return false

        return true
    }

    /**
     * An Int hashes to itself, so with index 3, name hash h, inputType 2 and options null the
     * result is ((3*31+h)*31+2)*31.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + inputType
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Item(index=$index, name=$name, input_type=$inputType, options=$options)"
}
