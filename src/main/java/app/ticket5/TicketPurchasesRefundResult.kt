/*
 * A ticket refund outcome; every field except isSuccess defaults to null.
 */
package app.ticket5

data class TicketPurchasesRefundResult(
    val isSuccess: Boolean,
    val detailCode: String? = null,
    val errorMsg: String? = null,
    val data: Any? = null,
    val procCode: String? = null,
)
