package zallato.`fun`.myroute.data.client.rest.request

/**
 * 決済の取消
 * @property orderNo 注文ID
 */
data class PaymentResultCancelRequest (
    val orderNo: String
)
