/*
 * Holds a button's text. toString labels it Purchase_detail_button.
 */
package app.ticket9

data class PurchaseDetailButton (
    val text: String
) {
    override fun toString(): String = "Purchase_detail_button(text=$text)"
}
