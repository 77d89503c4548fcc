/*
 * Fetches ticket, coupon, payment and route data from remote clients, maps it into result models,
 * and keeps local copies of ticket data. Most methods follow one pattern: call a client, map the
 * answer, rethrow ActionRequiredApiException to the caller, and turn other failures into a failure
 * result, null or an empty list. Ticket details and the my-ticket state are stored as JSON in
 * local databases. getUsingTicketDetail and refreshTicketState fall back to those stored copies
 * when offline or when the server call fails. A group of private state flows holds shared values,
 * and resetFlows puts them back to fixed defaults.
 */
package repository

import entity.UsingTicketDetailEntity
import json.JsonProvider
import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.ForceStopUsingTicketException
import mapper.TicketMapper
import refund.TicketRefundDao
import refund.TicketRefundEntity
import refundapi.RefundApiClient
import app.bicycle.TicketRefundResult
import remote.DetailService
import app.ticket.forcestop.TicketItemModel
import app.prefs.CacheHolder
import ticketstate.TicketDetailForceStopped
import ticketstate.TicketDetailFound
import ticketstate.TicketDetailLoaded
import app.ticket9.OwnKey
import usingticket.UsingTicketDetailDao
import api.request.RouteSectionApi
import com.google.firebase.perf.metrics.h_2
import convert.toResponseModel
import app.ui7.DatabaseHelpers
import app.ticket.json.MyTicketJson
import json.gson
import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import zallato.myroute.shared.api.exception.MyTicketOfflineException
import local.AppContext
import mapper.toMyTicketsModel
import ticket.MyTicketState
import app.bicycle.TicketPurchasePayResult
import app.bicycle.TicketPurchaseResult
import app.remote.DetailMapper
import app.prefs.AppPrefs
import state.TicketStateStore
import api.RestClient
import app.bicycle.PaymentRequestCancel
import app.bicycle.PaymentResultCheck
import app.bicycle.UnknownState
import app.bicycle.UnknownStatus
import cache.TicketCacheStore
import coupon.CouponCacheStore
import app.obleria.ObleRiaListRepository
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsedAt
import zallato.`fun`.myroute.data.client.rest.dto.CouponUsingResult
import zallato.`fun`.myroute.data.client.rest.request.PaymentResultCancelRequest
import zallato.`fun`.myroute.data.client.rest.request.PostPaymentResultCheckRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveInputCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveNoCodeRequest
import zallato.`fun`.myroute.data.client.rest.request.SaveQrInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.UseCouponMultipleRequest
import kotlinx.coroutines.flow.MutableStateFlow
import logging.PerfLogger
import api.request.PaymentRepository
import ticket.ObleRiaUsedAt
import ticket.CouponUsingResultMultiple
import util.toCancelResult
import util.toCouponUsingResultMultiple
import util.toPaymentCheckResult
import util.withTransactionSuspend
import kotlinx.coroutines.flow.StateFlow
import app.ui7.RouteMapper
import app.ui7.WebViewUi
import mapper.toAlert
import mapper.toTicket
import session.deviceId
import ticket.BenefitCategory as Category
import api.response.ApiErrorResponse
import app.content.DateTimeFormats
import converter.toDomain
import converter.toReplaceInfo
import dialog.toUiModel
import zallato.`fun`.myroute.data.client.rest.request.TicketQRCodeRequest
import zallato.`fun`.myroute.data.client.rest.response.TicketQRCodeResponse
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import mapping.toTicketOwnKeyDto
import app.ticket5.QrTicketResult
import ticket.ApiResult
import ticket.ButtonNoEnableControl
import ticket.ErrorResult
import ticket.InsuranceTargetInfo
import ticket.OptionInfo
import ticket.SettlementInfo
import ticket.SuccessResult
import ticket.TicketHoldInfo
import ticket.TicketPurchaseButtonDetail
import ticket.TicketPurchaseDetail
import ticket.TicketPurchaseDetailHolders
import ticket.TicketPurchaseDetailRefundInfo
import ticket.UseTypeInfo
import javax.inject.Inject

/**
 * One class of the pieces that stood in TicketRepository.kt and .2 to .5 (.4 named it TransitRepository): each piece's
 * names for the same source point at this constructor's (the location at locationProvider, the stored token at
 * secureStore, the BFF client at detailMapper, the REST client at routeSectionApi); what only one piece takes follows.
 */
class TicketRepository @Inject constructor(
    val usingTicketDetailDao: UsingTicketDetailDao,
    val ticketRefundDao: TicketRefundDao,
    val apiService: DetailService,
    val locationProvider: LocationRepository,
    val secureStore: ConfidentialInfoRepository,
    val refundApiClient: RefundApiClient,
    private val appContext: AppContext,
    private val detailMapper: DetailMapper,
    private val routeSectionApi: RouteSectionApi,
    private val stateFlow: TicketStateStore,
    private val couponApi: ObleRiaListRepository,
    private val billingRepository: PaymentRepository,
    private val client: RestClient,
    private val cacheStore: TicketCacheStore,
    private val cacheStore2: CouponCacheStore,
) {

    private val apiClient = MutableStateFlow<String>("")
    private val errorCode = MutableStateFlow<String>("")
    /**
     * This flow starts as false, but resetFlows sets it to null. After a reset it therefore
     * differs from a freshly built instance, and readers must handle all three values.
     */
    private val pendingTrigger = MutableStateFlow<Boolean?>(false)
    private val activationFlag = MutableStateFlow(false)
    private val enabledFlow = MutableStateFlow(false)
    private val countFlow = MutableStateFlow(0)

    /**
     * Only this class writes the mutable backing flow; outside code gets the read-only view
     * through stops.
     */
    private val _stops = MutableStateFlow<List<Any?>>(emptyList())
    val stops: StateFlow<List<Any?>> = _stops

    // 카탈로그 티켓의 키 목록과 cd로 로컬에 저장된 상세를 조회한다.
    suspend fun getCatalogTicketDetail(info: TicketCatalogInfo): UsingTicketDetail? {
        // Both ticketKey and cd are force-unwrapped, so a catalog info without either throws
        // NullPointerException before any lookup. The DAO matches on the JSON text, so the key
        // must serialize to exactly the same string that was stored.
        val ticketKeyJson = JsonProvider.get().toJson(info.ticketKey!!)
        val cd: Int = info.cd!!
        val entity = usingTicketDetailDao.findCatalogTicketDetail(ticketKeyJson, cd)
        if (entity != null) {
            // The stored detail JSON is parsed back into UsingTicketDetail. When no row matches,
            // the method returns null.
            return JsonProvider.get().fromJson(UsingTicketDetail::class.java, entity.detailJson)
        }
        return null
    }

    // 오프라인이거나 localOnly이면 로컬 캐시만 쓴다. 서버에서 받은 상세는 로컬에 저장하고,
    // 서버 조회가 실패하면 로컬 캐시로 돌아간다.
    suspend fun getUsingTicketDetail(keys: List<MyTicketInfoTicketKey>, localOnly: Boolean): Any {
        // The result is one of three states. TicketDetailFound wraps the local copy, which may be
        // null. TicketDetailLoaded carries a fresh server detail. TicketDetailForceStopped means
        // the server stopped the ticket.
        if (CacheHolder.isOffline() || localOnly) {
            return TicketDetailFound(getLocalUsingTicketDetail(keys))
        }
        try {
            val location = locationProvider.getLocation()
            val key = secureStore.getCachedValue()
            // Each key becomes one TicketItemModel, so a single server call asks for all the keys
            // together.
            val requests = keys.map { TicketItemModel(it.saleAndUsageLink, it.detailNo) }
            // The location pair is passed as latitude and longitude, converted to Double, along
            // with the stored token and the device id.
            val response = apiService.loadLessonDetail(
                key,
                requests,
                location.first.toDouble(),
                location.second.toDouble(),
                CacheHolder.getDeviceId(),
            )
            // A null response, or a mapping that yields null, counts as a miss and falls back to
            // the local copy instead of failing.
            val detail = response?.let { TicketMapper.entityToUsingTicketDetail(it) }
            if (detail == null) {
                return TicketDetailFound(getLocalUsingTicketDetail(keys))
            }
            val detailJson = JsonProvider.get().toJson(detail)
            // The keys are serialized with the same JsonProvider as getLocalUsingTicketDetail, so
            // this row can later be found by the key list alone.
            val keysJson = JsonProvider.get().toJson(keys)
            val entity = UsingTicketDetailEntity(detail.cd, detail.type, detail.typeDetail, keysJson, detailJson)
            // The check-then-write acts as an upsert. At most one row is kept per combination of
            // keys JSON, cd, type and typeDetail, and an existing row is replaced with the newer
            // detail.
            if (usingTicketDetailDao.exists(keysJson, detail.cd, detail.type, detail.typeDetail)) {
                usingTicketDetailDao.update(entity)
            } else {
                usingTicketDetailDao.insert(entity)
            }
            return TicketDetailLoaded(detail)
        } catch (e: ForceStopUsingTicketException) {
            // The catch clauses are tried in order. If the general Exception clause came earlier,
            // a forced stop or an action-required error would be swallowed into the local
            // fallback.
            return TicketDetailForceStopped
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, including errors from the location lookup or the token store,
            // falls back to the local copy.
            return TicketDetailFound(getLocalUsingTicketDetail(keys))
        }
    }

    // 티켓 키 목록으로 로컬에 저장된 사용중 이용권 상세를 조회한다.
    suspend fun getLocalUsingTicketDetail(keys: List<MyTicketInfoTicketKey>): UsingTicketDetail? {
        val keysJson = JsonProvider.get().toJson(keys)
        val entity = usingTicketDetailDao.findUsingTicketDetail(keysJson)
        if (entity != null) {
            return JsonProvider.get().fromJson(UsingTicketDetail::class.java, entity.detailJson)
        }
        return null
    }

    // 환불 요청을 로컬에 저장한다.
    suspend fun saveRefundRequest(purchaseNo: String, refundReason: String, keys: List<*>) {
        // The keys are stored as JSON text, so any element type that JsonProvider can serialize is
        // accepted. The insert is the only step; nothing is sent to the server here.
        val keysJson = JsonProvider.get().toJson(keys)
        ticketRefundDao.insert(TicketRefundEntity(purchaseNo, keysJson, refundReason))
    }

    // 서버에 환불을 요청한다. ActionRequiredApiException은 호출자에게 넘긴다.
    suspend fun requestRefund(
        purchaseNo: String,
        refundReason: String,
        keys: List<OwnKey>,
    ): TicketRefundResult {
        // Both parts of each OwnKey are turned into strings, because the DTO carries them as text.
        val ownKeys = keys.map { TicketOwnKeyDto(it.saleAndUsageLink.toString(), it.detailNo.toString()) }
        val request = TicketRefundRequest(purchaseNo, refundReason, ownKeys)
        try {
            val result = refundApiClient.requestRefund(request)
            // A success carries only the flag. A failure passes the server's result code, message
            // and data on to the caller.
            if (result.isSuccess) {
                return TicketRefundResult(true)
            }
            return TicketRefundResult(false, result.resultCode, result.resultMessage, result.resultData)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // If the error body is not an ErrorResponse, the cast yields null, and the result is a
            // failure with null code and message.
            val response: BaseResponse? = e.errorBody as? ErrorResponse
            return TicketRefundResult(false, response?.code, response?.message)
        }
    }

    /**
     * Any successful response counts as success, even when startUrl or orderNo is null. The
     * variant below checks both values.
     */
    suspend fun purchaseTicket(request: PostTicketPurchasesRequest): TicketPurchaseResult {
        return try {
            val response = routeSectionApi.postTicketPurchases(request)
            if (response.isSuccessful) {
                TicketPurchaseResult(
                    isSuccess = true,
                    startUrl = response.startUrl,
                    orderNo = response.orderNo
                )
            } else {
                // The error message prefers msg and falls back to procMsg. For example, msg null
                // and procMsg "sold out" give "sold out".
                TicketPurchaseResult(
                    isSuccess = false,
                    detailCode = response.detailCode,
                    errorMsg = response.msg ?: response.procMsg
                )
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // The payload may not be an ErrorResponse. In that case detailCode and errorMsg are
            // both null.
            val errorResponse = e.payload as? ErrorResponse
            TicketPurchaseResult(
                isSuccess = false,
                detailCode = errorResponse?.detailCode,
                errorMsg = errorResponse?.msg ?: errorResponse?.procMsg
            )
        }.also {
            // debug log of the result
            it.toString()
            h_2.D()
        }
    }

    /**
     * Success here also requires a non-null startUrl and orderNo. A successful response missing
     * either one returns isSuccess false with the response's detailCode.
     */
    suspend fun purchaseTicketWithPayPay(request: PostTicketPurchasesRequest): TicketPurchasePayResult {
        return try {
            val response = routeSectionApi.postTicketPurchasesPayPay(request)
            if (response.isSuccessful && response.startUrl != null && response.orderNo != null) {
                TicketPurchasePayResult(
                    isSuccess = true,
                    startUrl = response.startUrl,
                    orderNo = response.orderNo
                )
            } else {
                // Unlike purchaseTicket, the message is only msg, with no procMsg fallback.
                TicketPurchasePayResult(
                    isSuccess = false,
                    detailCode = response.detailCode,
                    errorMsg = response.msg
                )
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            val errorResponse = e.payload as? ErrorResponse
            TicketPurchasePayResult(
                isSuccess = false,
                detailCode = errorResponse?.detailCode,
                errorMsg = errorResponse?.msg
            )
        }.also {
            // debug log of the result
            it.toString()
            h_2.D()
        }
    }

    /**
     * The location is read outside the try block, so an exception from getLocationOrDefault
     * reaches the caller. The stored token is cast to String inside the try, so a failed cast ends
     * as null, like any other non-action-required error.
     */
    suspend fun fetchTicketDetails(ticketId: String, ticketType: String, ticketDate: String) =
        locationProvider.getLocationOrDefault().let { location ->
            try {
                detailMapper.getPaymentHistory(
                    secureStore.getCachedValue() as String,
                    location.first,
                    location.second,
                    ticketId,
                    ticketType,
                    ticketDate,
                ).toResponseModel()
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The server is asked only when the app is online and useCache is false. Every other case, and
     * most failures, return what getUsingTickets yields. The also block runs on every path,
     * including the cached ones.
     */
    suspend fun refreshTicketState(useCache: Boolean): MyTicketState? = (if (!AppPrefs.isOffline && !useCache) try {
        val location = locationProvider.getLocationOrDefault()
        val myTicketState = detailMapper.fetchAndConvert(
            secureStore.getCachedValue() as String,
            location.first,
            location.second,
            AppPrefs.deviceId,
        ).toMyTicketsModel()
        // only the using tickets and the cp usage list are cached as JSON
        val json = gson().toJson(
            MyTicketState(
                myTicketState.usingTicketList,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                myTicketState.cpUsageList ?: emptyList(),
            )
        )
        // The row id is the hash code of the JSON text, so identical states get the same id. The
        // table is cleared before the insert, so it never holds more than this one row.
        val ticket = MyTicketJson(
            id = json.hashCode(),
            json = json,
        )
        // Clearing and inserting inside one transaction means a reader never sees the table empty
        // between the two steps.
        DatabaseHelpers.performTransaction(appContext.database) {
            val dao = appContext.database.myTicketJsonDao()
            dao.deleteAll()
            dao.insert(ticket)
        }
        // A new ArrayList copy of the using tickets is passed on, and a missing coupon usage list
        // becomes an empty one.
        refreshTicketCache(
            ArrayList(myTicketState.usingTicketList),
            myTicketState.cpUsageList ?: emptyList(),
        )
        myTicketState
    } catch (e: MyTicketOfflineException) {
        // An offline error returns the cached state with isOffline set to true, or null when
        // nothing is cached.
        getUsingTickets()?.copy(isOffline = true)
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        // error log of the failure
        e.toString()
        h_2.G()
        // Other errors return the cached state without the offline flag, so callers cannot tell
        // this case apart from a plain cache read.
        getUsingTickets()
    } else getUsingTickets()).also {
        // debug log of the result
        it.toString()
        h_2.D()
    }

    /**
     * On success the client's CouponUsingResult is returned unchanged. Only the ApiException path
     * builds a result here, with isSuccess false and the error fields copied over.
     */
    suspend fun saveInputCodeAndUseCoupon(
        inputCode: String,
        pin: String,
        qrCode: String,
        usedAt: ObleRiaUsedAt
    ): CouponUsingResult {
        return try {
            // CouponUsedAt is built positionally here, with facility first and shop second, from
            // the stringified codes. useCouponMultiple passes the same values by name.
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

    /**
     * An ApiException becomes an UnknownState that carries the exception message, or an empty
     * string when there is none, and no detail.
     */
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

    /**
     * Every non-action-required exception, not only ApiException, collapses to a result with a
     * null message, so the caller gets no reason for the failure.
     */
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

    /**
     * The failure is logged through PerfLogger before the UnknownStatus result is built. The
     * message falls back to an empty string.
     */
    suspend fun checkPaymentResult(billingId: String): PaymentResultCheck {
        return try {
            client.checkPaymentResult(
                PostPaymentResultCheckRequest(billingId = billingId)
            ).toPaymentCheckResult()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            PerfLogger.d(e.toString())
            PaymentResultCheck(
                status = UnknownStatus(e.message ?: ""),
                detail = null
            )
        }
    }

    /**
     * This is the same flow as saveInputCodeAndUseCoupon without an input code, and it maps
     * failures the same way, including the msg-then-procMsg fallback.
     */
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
        // The two trims run in separate transactions. The map table is committed first, so a
        // failure in the second block leaves the first trim in place.
        withTransactionSuspend(cacheStore.database, false, true) {
            cacheStore.mapDao().enforceMaxFifo()
        }
        withTransactionSuspend(cacheStore.database, false, true) {
            cacheStore.detailsDao().enforceMaxFifo()
        }
    }

    /**
     * This is the third variant of the coupon-use flow, sending QR info. Success and failure are
     * handled as in the other two.
     */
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

    /**
     * Each emit updates its flow at once and in this order. A collector watching several flows can
     * see some values reset while others still hold their old ones.
     */
    suspend fun resetFlows() {
        pendingTrigger.emit(null)
        countFlow.emit(0)
        enabledFlow.emit(false)
        activationFlag.emit(false)
        errorCode.emit("")
        apiClient.emit("")
    }

    // The transit lookups (the piece that named this class TransitRepository): they call the remote API with the
    // cached token and map the results to UI models; an ActionRequiredApiException is always passed on to the caller.
    suspend fun loadStops(lineIds: Int): List<Any?> {
        // Any non-action-required failure gives an empty list here. The route lookups below return
        // null on an ApiException and let other exceptions through.
        return try {
            detailMapper.fetchRoutes(
                token = secureStore.getCachedValue(),
                lineId = lineIds
            ).map { WebViewUi.mapToRouteInfo(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Null marks a failed call, which keeps it distinct from an empty result list. Exceptions
     * other than ApiException are not caught.
     */
    suspend fun loadRoutesFor(lineIds: List<String>): List<Any?>? {
        return try {
            detailMapper.fetchList(
                token = secureStore.getCachedValue(),
                routeIds = lineIds
            ).map { RouteMapper.toRouteItem(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The category's code is sent as the mode. A null limit is passed through unchanged.
     */
    suspend fun loadRoutesByProfile(
        lineIds: List<String>,
        profile: Category,
        limit: Int?
    ): List<Any?>? {
        return try {
            detailMapper.fetchPage(
                token = secureStore.getCachedValue(),
                routeIds = lineIds,
                mode = profile.code,
                limit = limit
            ).map { RouteMapper.toRouteItem(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * Each pair is read as latitude first, then longitude. For example, an upper left of (35.7,
     * 139.6) and a bottom right of (35.6, 139.8) send lat1 35.7, lon1 139.6, lat2 35.6 and lon2
     * 139.8.
     */
    suspend fun searchByBounds(
        upperLeft: Pair<Double, Double>,
        bottomRight: Pair<Double, Double>,
        limit: Int?
    ): List<Any?>? {
        return try {
            detailMapper.fetchRoute(
                token = secureStore.getCachedValue(),
                lat1 = upperLeft.first,
                lon1 = upperLeft.second,
                lat2 = bottomRight.first,
                lon2 = bottomRight.second,
                limit = limit
            ).map { RouteMapper.toRouteItem(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            null
        }
    }

    /**
     * The device id comes from CacheHolder.lazyCache. Any non-action-required failure, including
     * one in toAlert, returns null.
     */
    suspend fun loadServiceAlerts(): Any? {
        return try {
            detailMapper.fetchDetails(
                token = secureStore.getCachedValue(),
                deviceId = CacheHolder.lazyCache.deviceId
            ).toAlert()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /** 乗車券購入詳細情報取得 */
    suspend fun getPaymentHistoryDetail(
        ticketSalesId: String?,
        type: RefundStatusType?
    ): TicketPurchaseDetail? {
        // Reading the token is inside the try block, so a token failure also yields null. A null
        // type sends a null type code.
        val result = try {
            val token = secureStore.getCachedValue()
            detailMapper.fetchRecord(token, ticketSalesId, type?.type)
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // When the fetch failed, the method returns null. Otherwise every response section is
        // copied into the matching UI model.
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
                                // Each detail item is joined to the use types that share its cd.
                                // For example, an item with cd 2, count 3 and limit 5, against use
                                // types 1 "Adult" and 2 "Child", gives one hold info of 2,
                                // "Child", 3, 5. Items with no matching use type are dropped.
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
                    // The button detail exists only when the response has one. Otherwise it stays
                    // null.
                    TicketPurchaseButtonDetail(it.text, it.enable)
                },
                refundInfo = refundTgt?.let {
                    // Missing holders become an empty list. Each holder's own key is rebuilt as an
                    // OwnKey, and only the button texts are copied.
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
        // Every ticket key is converted to the DTO form before the request is built, so a
        // conversion error happens outside the try block.
        val ticketKeyList = list.map { key -> key.toTicketOwnKeyDto() }
        CacheHolder.lazyCache // read only; the value is not used
        // The request carries the device id and the current date-time string, taken when this
        // method is called, not when any retry is made.
        val request = TicketQRCodeRequest(
            ticketSalesId = ticketSalesId,
            deviceId = AppPrefs.getDeviceId(),
            nowDateTime = DateTimeFormats.nowDateTimeString(),
            ticketKeyList = ticketKeyList
        )
        return try {
            // The routeSectionApi must also implement PaymentRepository. If it does not, the cast throws a
            // ClassCastException, which is not an ApiException and so escapes this method.
            val paymentRepository = routeSectionApi as PaymentRepository
            // The request goes through withRetry. Whatever it finally throws is sorted by the
            // catch clauses below.
            paymentRepository.withRetry {
                paymentRepository.getTicketQRCode(request)
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // the error body may still carry a detail code and its message
            val response = e.errorResponse
            // Only a TicketQRCodeResponse error body yields a detail code. Any other body type
            // gives a result with both fields null.
            if (response is TicketQRCodeResponse) {
                // When the body has no message, the error message falls back to the exception message.
                QrTicketResult(
                    detailCode = response.getDetailCode(),
                    errorMsg = response.getMsg() ?: e.message
                )
            } else {
                QrTicketResult(null, null)
            }
        }
    }
}
