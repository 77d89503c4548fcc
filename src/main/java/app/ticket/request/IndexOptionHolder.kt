package app.ticket.request

/** A selected item of GaldeBexApplicationCheckInput: the item's index and its chosen option's index. */
data class IndexOptionHolder(
    val index: Int,
    val optionIndex: Int
)
