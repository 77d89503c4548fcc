/*
 * Groups a settlement history list with a total count and a next page number, both held as
 * strings.
 */
package ticket

import java.util.ArrayList

data class PaymentHistory(
        val totalCount: String,
        val nextPageNo: String,
        val settlementHistoryList: ArrayList<SettlementHistory>
)
