package api.request

import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.`fun`.myroute.data.client.rest.response.TicketCommonResponse
import zallato.myroute.shared.api.exception.ApiException
import app.ticket5.TicketPurchasesRefundResult

/**
 * Both refund calls share refundResult. A failed refund comes back as success = false rather than
 * being thrown.
 */
@Throws(ApiException::class)
internal suspend fun ApiRepository.refundTicketPayPay(
    request: TicketRefundRequest,
): TicketPurchasesRefundResult =
    apiSpec
        .refundTicketPayPay(request = request)
        .refundResult()

@Throws(ApiException::class)
internal suspend fun ApiRepository.refundTicketPurchase(
    request: TicketRefundRequest,
): TicketPurchasesRefundResult =
    apiSpec
        .refundTicketPurchase(request = request)
        .refundResult()

/**
 * On failure, the detail code is kept, and msg is preferred over procMsg when it is non-null.
 * On success, neither a code nor a message is set.
 */
private fun TicketCommonResponse.refundResult(): TicketPurchasesRefundResult {
    return if (isSuccessful) {
        TicketPurchasesRefundResult(isSuccess = true)
    } else {
        TicketPurchasesRefundResult(
            isSuccess = false,
            detailCode = detailCode,
            errorMsg = msg ?: procMsg,
        )
    }
}
