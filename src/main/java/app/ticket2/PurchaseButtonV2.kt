/*
 * Holds the same two fields as PurchaseButton8 and prints them under the same Purchase_button
 * label.
 */
package app.ticket2

data class PurchaseButtonV2(
    val text: String,
    val enable: Boolean
) {
    override fun toString(): String = "Purchase_button(text=$text, enable=$enable)"
}
