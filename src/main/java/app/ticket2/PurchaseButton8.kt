/*
 * Holds a button's text and enabled flag; toString uses the label Purchase_button.
 */
package app.ticket2

data class PurchaseButton8(
    val text: String,
    val enable: Boolean
) {
    override fun toString(): String = "Purchase_button(text=$text, enable=$enable)"
}
