/*
 * Describes an item by index, name, option index and string value, printed with snake_case keys.
 */
package app.ticket9

data class Item3(
    val index: Int,
    val name: String,
    val optionIndex: Int,
    val value: String
) {
    override fun toString(): String =
        "Item(index=$index, name=$name, option_index=$optionIndex, value=$value)"
}
