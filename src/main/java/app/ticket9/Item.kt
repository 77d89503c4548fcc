package app.ticket9

data class Item(
    val index: Int,
    val inputType: Int,
    val name: String,
    val message: String?,
    val options: List<Option2>?,
) {
    /**
     * Prints name before inputType, unlike the constructor order; options may be null.
     */
    override fun toString(): String =
        "Item(index=$index, name=$name, input_type=$inputType, message=$message, options=$options)"
}
