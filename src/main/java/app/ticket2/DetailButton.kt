/*
 * Holds button text, receipt number and an Int type, all non-null; toString labels receiptNo as
 * receipt_no.
 */
package app.ticket2

data class DetailButton(
    val text: String,
    val receiptNo: String,
    val type: Int
) {
    override fun toString(): String {
        return "Detail_button(text=$text, receipt_no=$receiptNo, type=$type)"
    }
}
