/*
 * Holds a detail button's non-null label text.
 */
package app.ticket2

data class PurchaseDetailButton2(
    val text: String,
) {
    /**
     * Prints as Purchase_detail_button.
     */
    override fun toString(): String = "Purchase_detail_button(text=$text)"
}
