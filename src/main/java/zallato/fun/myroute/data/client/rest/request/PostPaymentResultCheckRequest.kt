package zallato.`fun`.myroute.data.client.rest.request

/**
 * 決済状況の確認
 * @property orderNo 注文ID
 */
data class PostPaymentResultCheckRequest(
    val orderNo: String
)
