package zallato.`fun`.myroute.data.repository

import api.BffApi
import api.CouponApi
import appstate.AppStateHelper
import cache.TicketKeyResponse
import dao.MyTicketDao
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.client.exceptions.ForceStopUsingTicketException
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.utils.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.toOwnKeyRequest
import mapper.toUsingTicketDetail
import model.OwnKey
import model.TicketNoticeData
import model.TicketResult
import purchase.PaymentCheckResult
import purchase.RefundResult
import qrticket.PaymentClient
import qrticket.QrTicketIdEntity
import request.OrderResponse
import request.TicketPurchaseRequest
import service.TicketService
import timber.log.Timber
import usage.UseTicketKey

// Handles ticket use, purchase, QR registration and the observable state of the ticket screens.
class TicketRepository(
    private val ticketApi: MyTicketDao,
    private val qrTicketIdDao: PaymentClient,
    private val couponApi: CouponApi,
    private val benefitApi: BffApi,
    private val locationProvider: LocationProvider,
    private val confidentialInfo: ConfidentialInfoRepository,
    private val ticketService: TicketService
) {
    /**
     * Null means there is no notice to show.
     */
    val ticketNoticeState: MutableStateFlow<TicketNoticeData?> = MutableStateFlow(null)

    private val countState: MutableStateFlow<Int?> = MutableStateFlow(null)

    /**
     * Starts enabled and not loading.
     */
    private val enabledState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val messageState: MutableStateFlow<String?> = MutableStateFlow(null)

    private val couponSectionsState: MutableStateFlow<List<CouponSectionItem>> =
        MutableStateFlow(emptyList())

    private val mobilitiesState: MutableStateFlow<List<Mobility>?> = MutableStateFlow(null)

    suspend fun useTickets(
        ticketKeys: List<MyTicketInfoTicketKey>,
        isLimitedMode: Boolean
    ): TicketResult {
        // The ticket-use API is called only when the app is not restricted and not in limited
        // mode; every other path only fetches detail data.
        return if (!AppStateHelper.isRestricted() && !isLimitedMode) {
            // 限制モード時はチケット利用APIを実行せず、チケット利用詳細を取得
            try {
                val loc = locationProvider.getLatLng()

                val useTicketsPayload = ticketKeys.map {
                    UseTicketKey(it.saleAndUsageLink, it.detailNo)
                }
                // Both location parts are converted to Double before being sent.
                val ll = Pair(loc.first.toDouble(), loc.second.toDouble())
                val userId = AppStateHelper.getUserId()
                val response = couponApi.useTickets(useTicketsPayload, ll, userId)

                val result = response.toUsingTicketDetail()
                // The return inside let leaves the function with Used; only a null result falls
                // through to Fetched.
                result?.let {
                    val ticketsJson = AppUtils.getGson().toJson(result)
                    val ticketKeysJson = AppUtils.getGson().toJson(ticketKeys)

                    val dispData = TicketKeyResponse(
                        id = result.cd,
                        dispCaseType = result.type,
                        dispSubType = result.typeDetail,
                        ticketKeys = ticketKeysJson,
                        ticketData = ticketsJson,
                    )
                    // The row is matched on the keys JSON plus cd, type and typeDetail, so the
                    // same keys in another list order count as a different row.
                    val isExists = ticketApi.exists(
                        ticketKeys = ticketKeysJson,
                        id = result.cd,
                        dispCaseType = result.type,
                        dispSubType = result.typeDetail
                    )
                    // Update when a matching row exists, insert otherwise, so one key set keeps a
                    // single row.
                    if (isExists) ticketApi.update(dispData)
                    else ticketApi.insert(dispData)
                    return TicketResult.Used(result)
                }
                // no detail in the response: fetch detail data to show
                TicketResult.Fetched(
                    fetchUsingTicketDetailByKeys(
                        ticketKey = ticketKeys
                    )
                )

            } catch (e: ForceStopUsingTicketException) {
                // A forced stop returns immediately, without the fallback detail fetch.
                return TicketResult.ForceStopped

            } catch (e: ActionRequiredApiException) {
                // Rethrown before the generic Exception catch below, which would otherwise swallow
                // it into the fetch fallback.
                throw e

            } catch (e: Exception) {
                // fetch detail data to show
                val data: UsingTicketDetail = fetchUsingTicketDetailByKeys(
                    ticketKey = ticketKeys
                )
                // Any other failure falls back to fetching detail data; if that fetch also throws,
                // the exception reaches the caller.
                TicketResult.Fetched(data)
            }
        } else { // isLimitedMode == true, ex. バックグラウンドアプリ
            // fetch detail data to show
            val result: UsingTicketDetail = fetchUsingTicketDetailByKeys(
                ticketKey = ticketKeys
            )
            TicketResult.Fetched(result)
        }

    }

    fun setCouponSections(couponSectionItemList: List<CouponSectionItem>) {
        couponSectionsState.value = couponSectionItemList
    }

    fun setMobilities(mobilities: List<Mobility>) {
        mobilitiesState.value = mobilities
    }

    suspend fun registerQrTicket(ticketCd: String, ownKeyList: List<MyTicketInfoTicketKey>, qrTicketId: String) {
        // Own keys are stored as one Gson JSON string alongside the ticket code and QR id.
        val ownKeyListJson = AppUtils.getGson().toJson(ownKeyList)
        qrTicketIdDao.insert(
            QrTicketIdEntity(ticketCd, ownKeyListJson, qrTicketId)
        )
    }

    /**
     * The mutable flow itself is returned, so callers can also write to it.
     */
    fun getEnabledState(): MutableStateFlow<Boolean> {
        return enabledState
    }

    fun getVisibleState(): MutableStateFlow<Boolean> {
        return loadingState
    }

    suspend fun purchaseTickets(ticketCd: String, ownKeyList: List<OwnKey>, token: String): RefundResult {
        try {
            val ownerKeys = ownKeyList.map { it.toOwnKeyRequest() }
            val result = ticketService.orderTickets(OrderResponse(ticketCd, ownerKeys, token))
            // On success only the flag is set; the error fields stay at their defaults.
            return if (result.isSuccess) RefundResult(true)
            else RefundResult(
                isSuccess = false,
                errorCode = result.errorCode,
                errorMessage = result.errorMessage,
                errorSummary = result.errorSummary
            )
        } catch (e: ActionRequiredApiException) {
            // Passed on to the caller instead of being turned into a failed result.
            throw e
        } catch (e: ApiException) {
            // The cast throws if errorResponse is not an ErrorResponse, and that exception is not
            // caught here.
            val errorResponse = e.errorResponse as ErrorResponse
            return RefundResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage
            )
        }
    }

    // チケット購入申請
    suspend fun requestTicketPurchase(request: TicketPurchaseRequest): PaymentCheckResult {
        val result = try {
            val ticketPurchases = ticketService.postTicketPurchases(request)
            val paymentId = ticketPurchases.paymentId
            val orderId = ticketPurchases.orderId
            if (ticketPurchases.isSuccess) {
                PaymentCheckResult(
                    isSuccess = true, paymentId = paymentId, orderId = orderId
                )
            } else {
                // errorMessage falls back to errorDetail when it is null.
                PaymentCheckResult(
                    isSuccess = false,
                    errorCode = ticketPurchases.errorCode,
                    errorMessage = ticketPurchases.errorMessage ?: ticketPurchases.errorDetail
                )
            }
        } catch (e: ActionRequiredApiException) {
            // Passed on to the caller instead of being turned into a failed result.
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.errorResponse as ErrorResponse
            PaymentCheckResult(
                isSuccess = false,
                errorCode = errorResponse.errorCode,
                errorMessage = errorResponse.errorMessage ?: errorResponse.errorDetail
            )
        }
        // Logged for both success and failure results.
        Timber.i("#ticketPurchases return : $result")
        return result
    }

    /**
     * Each category maps to the string code sent as its value.
     */
    enum class TicketCategory(val value: String) {
        TICKET("1"),
        RESERVE("2"),
        TEMPO("3"),
        COUPON("4")
    }

    enum class PaymentMethod(val payMeansCode: String?) {
        CREDIT_CARD("1"),
        TOYOTA_WALLET("2"),
        PAYPAY("3"),
        /**
         * NONE carries no payMeansCode.
         */
        NONE(null)
    }

    companion object
}
