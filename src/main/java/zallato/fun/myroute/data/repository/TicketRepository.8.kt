package zallato.`fun`.myroute.data.repository

import model.TicketNoticeData
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import dao.MyTicketDao
import payment.PaymentClient
import api.CouponApi
import api.BffApi
import service.TicketService
import request.PaymentCheckRequest
import request.PaymentStatusRequest
import request.QrPaymentRequest
import request.TicketCodeRequest
import result.PaymentCheckResult
import result.PaymentCheckStatus
import result.TicketFetchResult
import result.TicketUsageQrResult
import result.TicketUsageQrInfoStatus
import result.toPaymentCheckResult
import result.toTicketFetchResult
import result.toTicketUsageQrResult
import status.ResultStatus
import mapper.toQrKeyRequest
import mapper.toStatusKeyRequest
import helper.AppStateHelper
import util.DateTimePatterns
import log.Logger

class TicketRepository(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService,
) {

    companion object

    // 購入オーダー確認API
    suspend fun checkPaymentResult(orderNo: String): PaymentCheckResult {
        return try {
            val request = PaymentCheckRequest(orderNo = orderNo)
            ticketService.checkPaymentResult(request).toPaymentCheckResult()
        }catch (e:ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            Logger.d("checkPaymentResult error: $e")
            // A null exception message becomes empty Failure text, so the result never carries
            // null.
            return PaymentCheckResult(PaymentCheckStatus.Failure(e.message ?: ""))
        }
    }

    // QR決済実施API
    suspend fun requestQrPayment(
        ticketCd : String,
        ownKeyList: List<MyTicketInfoTicketKey>,
        qrData: String,
    ): TicketUsageQrResult {
        // Each owned key becomes one request entry. An empty key list is still sent as an empty
        // list.
        val requestList = ownKeyList.map { it.toQrKeyRequest() }
        val request = QrPaymentRequest(
            targetId = ticketCd,
            sellerCouponKeyV2RequestList = requestList,
            qrData = qrData,
        )
        return try {
            ticketService.requestQrPayment(request).toTicketUsageQrResult()
        }catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            TicketUsageQrResult(TicketUsageQrInfoStatus.Failure(e.message ?: ""))
        }
    }

    suspend fun clearTicketStorage() {
        ticketApi.clearAll()
        ticketApi.clearCache()
    }

    suspend fun resetTicketState() {
        // Puts every ticket state back to its empty value: no notice, a count of zero, flags off
        // and empty strings.
        ticketNoticeState.a(null)
        ticketCountFlow.a(0)
        enabledTicketNoticeState.a(false)
        isTicketLoadingState.a(false)
        updateMessageState.a("")
        lastSalesYmdHmsQrState.a("")
    }

    suspend fun handleTicketNotice(ticketNoticeData: TicketNoticeData) {
        // The notice is stored before the count and notice updates run with the same data.
        ticketNoticeState.a(ticketNoticeData)
        updateUnusedTicketCount(ticketNoticeData)
        updateTicketNotice(ticketNoticeData)
    }

    // チケット情報取得
    suspend fun fetchTicket(ticketCd: Int): TicketFetchResult {
        return try {
            val request = TicketCodeRequest(ticketCd = ticketCd)
            ticketService.getTicket(request).toTicketFetchResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // The error body is cast without a check, unlike getPaymentStatus below.
            val err = e.errorResponse as ErrorResponse
            // errorCode falls back to code when the body has no errorCode.
            TicketFetchResult(
                errorCode = err.errorCode ?: err.code,
                errorMessage = err.errorMessage,
                attestation = err.detail,
            )
        }
    }

    // 購入ステータス取得
    suspend fun getPaymentStatus(
        ticketCd: String,
        ownKeyList: List<MyTicketInfoTicketKey>,
    ): ResultStatus {
        // Keys keep their order from ownKeyList. The four request values are positional, so their
        // order must match the PaymentStatusRequest constructor.
        val keyList = ownKeyList.map { it.toStatusKeyRequest() }
        val platformCd = AppStateHelper.getPlatformCd()
        val frontSystemCd = DateTimePatterns.getFrontSystemCd()
        val request = PaymentStatusRequest(
            ticketCd,
            keyList,
            platformCd,
            frontSystemCd,
        )
        return try {
            ticketService.getPaymentStatus(request)
        } catch (e: ActionRequiredApiException) {
            throw e
        }catch (e: ApiException) {
            // Any API error becomes an unsuccessful status. The message and code are filled only
            // when the body is an ErrorResponse and are null otherwise.
            val err = e.errorResponse
            if (err is ErrorResponse) {
                ResultStatus(
                    false,
                    err.errorMessage,
                    err.errorCode,
                )
            } else {
                ResultStatus(false, null, null)
            }
        }
    }

    enum class TicketCategory(
        val value: String
    ) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4");
    }

    enum class PaymentMethod(
        val payMeansCode: String?
    ) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        /**
         * NONE has no code, so payMeansCode is nullable.
         */
        NONE(null)
    }

}
