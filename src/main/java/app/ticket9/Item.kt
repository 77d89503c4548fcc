package app.ticket9

data class Item(
    val index: Int,
    val input_type: Int,
    val name: String,
    val message: String?,
    val options: List<Any>?,
) {
    /**
     * Prints name before input_type, unlike the constructor order; options may be null.
     */
    override fun toString(): String =
        "Item(index=$index, name=$name, input_type=$input_type, message=$message, options=$options)"
}
