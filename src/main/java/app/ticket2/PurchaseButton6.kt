/*
 * Holds a button's non-null label and whether it is enabled.
 */
package app.ticket2

data class PurchaseButton6(
    val text: String,
    val enable: Boolean,
) {
    /**
     * Prints as Purchase_button.
     */
    override fun toString(): String = "Purchase_button(text=$text, enable=$enable)"
}
