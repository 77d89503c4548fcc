/*
 * Holds one purchase's total, type, date, status and receipt number, and toString prints them in
 * snake_case with the date first.
 */
package app.ticket9

data class PurchaseDetail3(
    val totalAmount: Int,
    val type: Int,
    val purchaseDate: String,
    val status: String,
    val receiptNo: String,
) {
    override fun toString(): String =
        "Purchase_detail(purchase_date=$purchaseDate, status=$status, total_amount=$totalAmount, receipt_no=$receiptNo, type=$type)"
}
