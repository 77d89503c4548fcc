/*
 * Holds one purchase record: date, status, total amount, receipt number and a numeric type code.
 */
package app.ticket9

data class PurchaseDetail2(
    val purchaseDate: String,
    val status: String,
    val totalAmount: Int,
    val receiptNo: String,
    val type: Int,
) {
    override fun toString(): String =
        "Purchase_detail(purchase_date=$purchaseDate, status=$status, total_amount=$totalAmount, receipt_no=$receiptNo, type=$type)"
}
