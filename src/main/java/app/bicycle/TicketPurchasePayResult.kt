package app.bicycle

/**
 * 乘車券購買結果
 *
 * @param startUrl 車券連結 URL
 * @param orderNo 訂購單編號
 */
data class TicketPurchasePayResult(
    val isSuccess: Boolean,
    val startUrl: String = "",
    val orderNo: String = "",
    val detailCode: String? = null,
    val errorMsg: String? = null,
)
