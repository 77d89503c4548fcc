/*
 * Holds a button's non-null text, printed under the Purchase_detail_button label.
 */
package app.ticket9

data class PurchaseDetailButton2(
    val text: String,
) {
    override fun toString(): String = "Purchase_detail_button(text=$text)"
}
