/*
 * Immutable pair of a button label and an enabled flag, both required.
 */
package app.ticket2

data class PurchaseButton2(
    val text: String,
    val enable: Boolean
) {
    override fun toString(): String = "Purchase_button(text=$text, enable=$enable)"
}
