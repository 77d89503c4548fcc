/*
 * Refund outcome: a success flag plus nullable detailCode, errorMsg and untyped data.
 */
package app.bicycle

data class TicketRefundResult(
    val isSuccess: Boolean,
    val detailCode: String? = null,
    val errorMsg: String? = null,
    val data: Any? = null,
)
