/*
 * Holds the text of a purchase detail button, which cannot be null.
 */
package app.ticket2

data class PurchaseDetailButton1(
    val text:  String
) {
    override fun toString(): String = "Purchase_detail_button1(text=$text)"
}
