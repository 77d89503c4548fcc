package repository

import api.RestClient
import app.bicycle.PaymentRequestCancel
import app.bicycle.PaymentResultCheck
import app.bicycle.UnknownState
import app.bicycle.UnknownStatus
import cache.TicketCacheStore
import coupon.CouponCacheStore
import app.obleria.ObleRiaListRepository
import javax.inject.Inject
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.`fun`.myroute.data.client.rest.request.PaymentResultCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.PostPaymentResultCheckRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveInputCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveNoCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveQrInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.UseCouponMultipleRequest
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import logging.PerfLogger
import api.request.PaymentRepository
import ticket.ObleRiaUsedAt
import ticket.CouponUsingResultMultiple
import util.toCancelResult
import util.toCouponUsingResultMultiple
import util.toPaymentCheckResult
import util.withTransactionSuspend

class TicketRepository @Inject constructor(
    private val couponApi: ObleRiaListRepository,
    private val billingRepository: PaymentRepository,
    private val client: RestClient,
    private val cacheStore: TicketCacheStore,
    private val cacheStore2: CouponCacheStore,
) {

    private val apiClient = MutableStateFlow<String>("")
    private val errorCode = MutableStateFlow<String>("")
    private val pendingTrigger = MutableStateFlow<Boolean?>(false)
    private val activationFlag = MutableStateFlow(false)
    private val enabledFlow = MutableStateFlow(false)
    private val countFlow = MutableStateFlow(0)

    suspend fun saveInputCodeAndUseCoupon(
        inputCode: String,
        pin: String,
        qrCode: String,
        usedAt: ObleRiaUsedAt
    ): CouponUsingResult {
        return try {
            client.saveInputCode(
                request = SaveInputCodeRequest(
                    inputCode = inputCode,
                    pin = pin,
                    qrCode = qrCode,
                    usedAt = CouponUsedAt(
                        usedAt.facilityCd.toString(),
                        usedAt.shopCd.toString()
                    )
                )
            )
        } catch (e: ActionRequiredApiException) {
            // Caught before ApiException so that action-required errors reach the caller instead
            // of turning into a failed result.
            throw e
        } catch (e: ApiException) {
            // The payload may not be an ErrorResponse, and then every code and message in the
            // result is null.
            val errorResponse = e.payload as? ErrorResponse
            CouponUsingResult(
                isSuccess = false,
                procCode = errorResponse?.procCode,
                detailCode = errorResponse?.detailCode,
                procMsg = errorResponse?.procMsg,
                procMsgTitle = errorResponse?.procMsgTitle,
                msg = errorResponse?.msg ?: errorResponse?.procMsg
            )
        }
    }

    suspend fun cancelPaymentResult(billingId: String): PaymentRequestCancel {
        return try {
            val response = client.cancelPaymentResult(
                PaymentResultCancelRequest(billingId = billingId)
            )
            response.toCancelResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            PaymentRequestCancel(
                status = UnknownState(e.message ?: ""),
                detail = null
            )
        }
    }

    suspend fun useCouponMultiple(
        couponId: Int,
        requestIds: List<String>,
        facilityCd: String,
        shopCd: String,
        usedCount: Int
    ): CouponUsingResultMultiple {
        return try {
            val response = client.useCouponMultiple(
                UseCouponMultipleRequest(
                    couponId = couponId,
                    requestIds = requestIds,
                    usedAt = CouponUsedAt(
                        shopCd = shopCd,
                        facilityCd = facilityCd
                    ),
                    usedCount = usedCount
                )
            )
            response.toCouponUsingResultMultiple()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            CouponUsingResultMultiple(message = null)
        }
    }

    suspend fun checkPaymentResult(billingId: String): PaymentResultCheck {
        return try {
            client.checkPaymentResult(
                PostPaymentResultCheckRequest(billingId = billingId)
            ).toPaymentCheckResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // Logged only on this path; the cancel path returns its unknown status without
            // logging.
            PerfLogger.d(e.toString())
            PaymentResultCheck(
                status = UnknownStatus(e.message ?: ""),
                detail = null
            )
        }
    }

    suspend fun saveNoCodeAndUseCoupon(
        pin: String,
        qrCode: String,
        usedAt: ObleRiaUsedAt
    ): CouponUsingResult {
        return try {
            client.saveNoCode(
                request = SaveNoCodeRequest(
                    pin = pin,
                    qrCode = qrCode,
                    usedAt = CouponUsedAt(
                        usedAt.facilityCd.toString(),
                        usedAt.shopCd.toString()
                    )
                )
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // A failed no-code save reports isSuccess false with the same fields as the input-code
            // path.
            val errorResponse = e.payload as? ErrorResponse
            CouponUsingResult(
                isSuccess = false,
                procCode = errorResponse?.procCode,
                detailCode = errorResponse?.detailCode,
                procMsg = errorResponse?.procMsg,
                procMsgTitle = errorResponse?.procMsgTitle,
                msg = errorResponse?.msg ?: errorResponse?.procMsg
            )
        }
    }

    // Both blocks run as writes (not read-only) inside a transaction
    suspend fun awaitBackgroundJobs() {
        // Two separate transactions: the map trim commits before the details trim starts, so a
        // failure in the second leaves the first applied.
        withTransactionSuspend(cacheStore.database, false, true) {
            cacheStore.mapDao().enforceMaxFifo()
        }
        withTransactionSuspend(cacheStore.database, false, true) {
            cacheStore.detailsDao().enforceMaxFifo()
        }
    }

    suspend fun saveQrInfoAndUseCoupon(
        inputCode: String,
        pin: String,
        qrCode: String,
        usedAt: ObleRiaUsedAt
    ): CouponUsingResult {
        return try {
            client.saveQrInfo(
                request = SaveQrInfoRequest(
                    inputCode = inputCode,
                    pin = pin,
                    qrCode = qrCode,
                    usedAt = CouponUsedAt(
                        usedAt.facilityCd.toString(),
                        usedAt.shopCd.toString()
                    )
                )
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ErrorResponse
            CouponUsingResult(
                isSuccess = false,
                procCode = errorResponse?.procCode,
                detailCode = errorResponse?.detailCode,
                procMsg = errorResponse?.procMsg,
                procMsgTitle = errorResponse?.procMsgTitle,
                msg = errorResponse?.msg ?: errorResponse?.procMsg
            )
        }
    }

    suspend fun resetFlows() {
        // Reset leaves pendingTrigger null rather than its initial false, so readers must handle
        // null.
        pendingTrigger.emit(null)
        countFlow.emit(0)
        enabledFlow.emit(false)
        activationFlag.emit(false)
        errorCode.emit("")
        apiClient.emit("")
    }

}
