/*
 * Holds one page of settlement history with a required procCode and an optional message, total
 * count, next page number and entry list.
 */
package app.ticket2

data class PaymentHistory(
    val procCode: String,
    val msg: String?,
    val totalCount: String?,
    val nextPageNo: String?,
    val settlementHistoryList: List<SettlementHistoryList>?
) {
    /**
     * Counts are printed as stored strings; the label is BffPaymentHistory, not the class name.
     */
    override fun toString(): String =
        "BffPaymentHistory(procCode=$procCode, msg=$msg, totalCount=$totalCount, " +
            "nextPageNo=$nextPageNo, settlementHistoryList=$settlementHistoryList)"
}
