package app.ticket9

data class PurchaseDetail3(
    val total_amount: Int,
    val type: Int,
    val purchase_date: String,
    val status: String,
    val receipt_no: String,
) {
    /**
     * Prints as Purchase_detail(...), with the fields in a different order from the constructor.
     */
    override fun toString(): String =
        "Purchase_detail(purchase_date=$purchase_date, status=$status, total_amount=$total_amount, receipt_no=$receipt_no, type=$type)"
}
