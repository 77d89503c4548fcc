package repository

import api.response.ApiErrorResponse
import app.content.DateTimeFormats
import converter.toDomain
import converter.toReplaceInfo
import dialog.toUiModel
import zallato.`fun`.myroute.data.client.rest.request.TicketQRCodeRequest
import zallato.`fun`.myroute.data.client.rest.response.TicketQRCodeResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import mapping.toTicketOwnKeyDto
import api.request.PaymentRepository
import api.request.RouteSectionApi
import app.ticket5.QrTicketResult
import app.remote.DetailMapper
import app.prefs.AppPrefs
import app.prefs.CacheHolder
import ticket.ApiResult
import ticket.ButtonNoEnableControl
import ticket.ErrorResult
import ticket.InsuranceTargetInfo
import ticket.OptionInfo
import ticket.SettlementInfo
import ticket.SuccessResult
import ticket.TicketHoldInfo
import app.ticket9.OwnKey
import ticket.TicketPurchaseButtonDetail
import ticket.TicketPurchaseDetail
import ticket.TicketPurchaseDetailHolders
import ticket.TicketPurchaseDetailRefundInfo
import ticket.UseTypeInfo

class TicketRepository(
    private val api: DetailMapper,
    private val tokenProvider: ConfidentialInfoManager,
    private val client: RouteSectionApi
) {
    /** 乗車券購入詳細情報取得 */
    suspend fun getPaymentHistoryDetail(
        ticketSalesId: String?,
        type: RefundStatusType?
    ): TicketPurchaseDetail? {
        val result = try {
            val token = tokenProvider.getCachedValue()
            api.fetchRecord(token, ticketSalesId, type?.type)
        } catch (e: ActionRequiredApiException) {
            // This catch must stay above the broader one, or an action-required error would be
            // turned into null instead of reaching the caller.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a failed token read, gives null, just as a missing
            // response does.
            null
        }
        return result?.let { response ->
            val refundTgt = response.refundInfo
            TicketPurchaseDetail(
                cd = response.cd,
                name = response.name,
                company = response.company?.toUiModel(),
                useTypes = response.useTypes.map { UseTypeInfo(it.cd, it.name) },
                image_url = response.imageUrl,
                settlementInfo = response.settlementInfo.let { src ->
                    SettlementInfo(
                        status = src.status,
                        purchasedDateTime = src.purchasedDateTime,
                        expireLimitAt = src.expireLimitAt,
                        paymentMeansCode = src.paymentMeansCode,
                        purchaseMethod = src.purchaseMethod,
                        amountDisplayed = src.amountDisplayed,
                        totalAmount = src.totalAmount,
                        cancelFee = src.cancelFee,
                        refundAmount = src.refundAmount,
                        discountAmount = src.discountAmount,
                        discountType = src.discountType,
                        holdInfos = src.detailList.flatMap { item ->
                            response.useTypes.filter { it.cd == item.cd }.map {
                                // Each detail entry is paired with every use type of the same cd.
                                // Details with no matching use type are dropped. For example,
                                // details A and B with use types A only give one TicketHoldInfo.
                                TicketHoldInfo(it.cd, it.name, item.count, item.limit)
                            }
                        }
                    )
                },
                benefitsText = response.benefitsText.map { it.toReplaceInfo() },
                optionList = response.optionList.map {
                    OptionInfo(
                        cd = it.cd,
                        kind = it.kind,
                        optionName = it.optionName.toReplaceInfo(),
                        insuranceTargetList = it.insuranceTargetList.map { target ->
                            InsuranceTargetInfo(
                                usageKindName = target.usageKindName,
                                lastName = target.lastName,
                                firstName = target.firstName
                            )
                        }
                    )
                },
                buttonDetail = response.buttonDetail?.let {
                    TicketPurchaseButtonDetail(it.text, it.enable)
                },
                refundInfo = refundTgt?.let {
                    TicketPurchaseDetailRefundInfo(
                        title = it.title,
                        text = it.text,
                        note = it.note,
                        type = it.type,
                        holders = it.holders?.map { holder ->
                            TicketPurchaseDetailHolders(
                                label = holder.label,
                                ownKey = OwnKey(
                                    holder.ownKey.saleAndUsageLink,
                                    holder.ownKey.detailNo
                                )
                            )
                        } ?: emptyList(),
                        confirmButton = ButtonNoEnableControl(text = it.confirmButton.text),
                        cancelButton = ButtonNoEnableControl(text = it.cancelButton.text)
                    )
                },
                isCPRenewable = response.isCPRenewable
            )
        }
    }

    /** チケットQRコード情報取得 */
    suspend fun getTicketQRCode(
        ticketSalesId: String,
        list: List<MyTicketInfoTicketKey>
    ): QrTicketResult {
        val ticketKeyList = list.map { key -> key.toTicketOwnKeyDto() }
        CacheHolder.lazyCache // read only; the value is not used
        // The request is built once, outside withRetry, so every retry sends the same device id
        // and the same nowDateTime.
        val request = TicketQRCodeRequest(
            ticketSalesId = ticketSalesId,
            deviceId = AppPrefs.getDeviceId(),
            nowDateTime = DateTimeFormats.nowDateTimeString(),
            ticketKeyList = ticketKeyList
        )
        return try {
            // The client must also implement PaymentRepository. If it does not, the cast throws a
            // ClassCastException, which is not an ApiException and so escapes this method.
            val paymentRepository = client as PaymentRepository
            paymentRepository.withRetry {
                paymentRepository.getTicketQRCode(request)
            }
        } catch (e: ActionRequiredApiException) {
            // Kept ahead of the ApiException catch so it is rethrown rather than mapped to a
            // result.
            throw e
        } catch (e: ApiException) {
            // the error body may still carry the QR code and its status message
            val response = e.errorResponse
            // Only a TicketQRCodeResponse body is read. Any other error body gives a result with
            // both fields null.
            if (response is TicketQRCodeResponse) {
                // When the body has no message, the status falls back to the exception message.
                QrTicketResult(
                    qrcode = response.getDetailCode(),
                    qrcodestatus = response.getMsg() ?: e.message
                )
            } else {
                QrTicketResult(null, null)
            }
        }
    }

    /** 乗車券購入利用規約 */
    suspend fun getBenefitInfo(cd: Int): ApiResult =
        try {
            val token = tokenProvider.getCachedValue()
            val value = api.fetchInfo(token, cd)
            value?.toDomain()?.let { SuccessResult(info = it) } ?: ErrorResult(null)
        } catch (e: ActionRequiredApiException) {
            // Rethrown for the same reason, ahead of the ApiException catch.
            throw e
        } catch (e: ApiException) {
            // The message is null when the error body is not an ApiErrorResponse.
            ErrorResult((e.errorResponse as? ApiErrorResponse)?.procMsg)
        }
}
