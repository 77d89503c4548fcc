/*
 * Builds a PaymentDto for a reservation number in three steps: it reads the user id from
 * authStore, requests the payment info, and rejects a response that is not successful. Only then
 * does it map the response fields, leaving each absent nested info block as a null field.
 */
package api.request

import zallato.`fun`.myroute.data.client.rest.request.GetPaymentInfoRequest
import zallato.myroute.shared.api.exception.ApiException
import app.ticket5.PayPayDto
import app.ticket5.PaymentDto

@Throws(ApiException::class)
internal suspend fun ApiRepository.paymentInfo(rsvNum: String): PaymentDto {
    val userId = authStore.source.readLong()
    val request = GetPaymentInfoRequest(
        userSeverId = userId,
        rsvNum = rsvNum,
    )
    val res = apiSpec.getPaymentInfo(request = request)
    if (!res.isSuccessful) throw ApiException("response is not OK.")
    // Any exception from the mapping is rethrown as ApiException with the original as its cause,
    // for example seq.toInt() failing on a non-numeric value.
    try {
        return PaymentDto(
            paymentTypeName = res.selectedPaymentName,
            selectedContent = res.selectedContent,
            msgTitle = res.dialogMsgTitle,
            msg = res.dialogMsg,
            toyotaWallet = res.twInfo?.toToyotaWallet(),
            gmoInfo = res.gmoInfo?.toGmoPaymentInfo(),
            payPayInfo = res.paypayInfo?.run {
                PayPayDto(
                    payPayMethodId = seq.toInt(),
                    name = paypayTitle,
                    methodId = payMeansCode,
                )
            },
        )
    }catch (e:Exception){
        throw ApiException("fail to parse response.", e)
    }
}
