/*
 * Wraps ticket, reservation, refund and coupon-shop calls in suspend functions, and keeps a local
 * copy of ticket details. Most remote calls first read the stored token from
 * confidentialInfoRepository, and several take a position from locationRepository. Most of them
 * let ActionRequiredApiException escape and turn other failures into null, an empty list or an
 * unsuccessful result object, so callers mainly handle that one exception. getTicketDetail writes
 * each fetched detail into the ticket table. updateUsingTicketDetailFromDao later removes QR ids
 * and cached details that no longer match the merged list or the server state, and re-keys
 * matching rows through cacheTicketInfo. The state flows are exposed read-only where a public view
 * is declared, so only this class can change those values.
 */
package vt

import app.content.AssetIcons
import es.AppContext
import app.ticket.json.UsingCatalogChildTicketDetailJson
import app.remote.DetailMapper
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.`fun`.myroute.data.client.rest.response.TransportationReservationBizListResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.ForceStopUsingTicketException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.qrticket.QrTicketDao
import ticket.TicketDetailEmpty
import ticket.TicketDetailLoaded
import ticket.TicketDetailPending
import ticket.TicketDetailState
import ticket.TransportationReservationBizListResult
import ticket.usage.UsingTicketInfoHistoryList
import app.obleria.ObleRiaListRepository
import app.ticket.forcestop.TicketItemModel
import api.request.RouteSectionApi
import app.prefs.AppPrefs
import app.prefs.LazyHolder
import app.ui7.RoomCoroutines
import app.ui7.TicketKeyMapper
import app.core2.TransportMapper
import com.google.firebase.perf.metrics.h_2
import com.google.gson.reflect.TypeToken
import es.TicketCacheDao
import app.ticket.json.MyTicketJson
import app.ticket.json.UsingTicketDetailJson
import java.io.StringReader
import java.lang.reflect.Type
import zallato.`fun`.myroute.data.client.rest.dto.TicketOwnKeyDto
import zallato.`fun`.myroute.data.client.rest.request.TicketRefundRequest
import zallato.`fun`.myroute.data.client.rest.response.BaseResponse
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.common.Mobility
import ticket.MyTicketState
import app.ticket9.OwnKey
import app.bicycle.TicketRefundResult
import app.galdebex.CPUsage
import app.ticket5.TicketPurchasesRefundResult
import coupon.toObleRia
import app.coupon3.CouponUsedAtInput
import logging.PerfLogger
import ticket.ObleRiaUsedAt
import app.ui7.performQuery
import app.ui7.toCouponSectionItem
import app.ui7.toModel
import app.ui7.toOsRoute

/**
 * One class of the pieces that stood in TicketRepository.kt, .2 and .3: each piece's names for the same source point at
 * this constructor's (the ticket JSON tables at myTicketDao, the coupon client at ntixApi, the BFF client at myRouteApi,
 * the location at locationRepository, the stored token at confidentialInfoRepository, the REST client at restApi); .2's
 * ticket cache tables and .3's state flows follow. .3 looks up coupon shops, coupon lists and the tickets in use.
 */
class TicketRepository(
    private val myTicketDao: AppContext,
    private val qrTicketIdDao: QrTicketDao,
    private val ntixApi: ObleRiaListRepository,
    private val myRouteApi: DetailMapper,
    private val locationRepository: LocationRepository,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val restApi: RouteSectionApi,
    private val cacheStore: TicketCacheDao,
    private val countFlow: MutableStateFlow<Any?><Int>,
    private val enabledFlow: MutableStateFlow<Any?><Boolean>, private val activationFlag: MutableStateFlow<Any?><Boolean>,
    private val errorCode: MutableStateFlow<Any?><String?>, private val apiClient: MutableStateFlow<Any?><String?>,
    private val logger: MutableStateFlow<Any?><CouponUsedAt?>,
    private val config: StateFlow<Long>,
) {
    val currentTicket = MutableStateFlow<Any?>(null)
    val selectedIndex = MutableStateFlow(0)
    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val statusText = MutableStateFlow("")
    val errorText = MutableStateFlow("")
    private val ticketNumber = MutableStateFlow("")
    /**
     * Read-only view of ticketNumber: outside code can observe the value, but only this class can
     * set it.
     */
    val ticketNumberFlow: StateFlow<String> = ticketNumber.asStateFlow()
    private val ticketList = MutableStateFlow<List<TicketItemModel>>(emptyList())
    /**
     * Exposes ticketList without letting collectors replace it.
     */
    val ticketListFlow: StateFlow<List<TicketItemModel>> = ticketList.asStateFlow()
    private val usingTicketList = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Exposes usingTicketList without letting collectors replace it.
     */
    val usingTicketListFlow: StateFlow<List<Any>> = usingTicketList.asStateFlow()

    /**
     * Fetch using tickets. Returns null on failure; only ActionRequiredApiException is propagated.
     */
    suspend fun fetchUsingTickets(ticketKeys: List<MyTicketInfoTicketKey>): UsingTicketInfoHistoryList? {
        return try {
            // Each key becomes one TicketItemModel of its link and detail number, in the same
            // order; an empty key list still makes the call with no requests.
            val requests = ticketKeys.map { TicketItemModel(it.saleAndUsageLink, it.detailNo) }
            // The token is read on every call, so a stored token that has changed since the last
            // call is picked up.
            myRouteApi.fetchProfile(confidentialInfoRepository.getCachedValue(), requests)
        } catch (e: ActionRequiredApiException) {
            // Caught ahead of the Exception catch so that, if it is also an Exception, the
            // catch-all below cannot swallow it into null.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Fetch transport reservation list around the given position, or around the stored location
     * when no position is given. API errors return an unsuccessful result with procCode/procMsg;
     * ActionRequiredApiException and other exceptions propagate.
     */
    suspend fun fetchReservationList(
        x: String?,
        y: String?,
        requests: List<TicketItemModel>
    ): TransportationReservationBizListResult {
        // Both coordinates must be non-null to be used. For example, x = "139.7" with y = null
        // falls back to getLocationOrDefault() for both values.
        val (xx, yy) = if (x != null && y != null) x to y else locationRepository.getLocationOrDefault()
        return try {
            val response: TransportationReservationBizListResponse =
                restApi.getTransportationReservationBizList(requests)
            // The position only feeds the mapping of the response; the request itself carries just
            // the ticket items.
            val mobilities = TransportMapper.mapMobilities(response, xx, yy)
            // Any call that does not throw reports success, even when the mapper gives null and
            // the list ends up empty.
            TransportationReservationBizListResult(
                true,
                mobilityList = mobilities ?: emptyList()
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // The payload is read only when it is an ErrorResponse; any other payload leaves
            // procCode and procMsg null.
            val errorResponse = e.payload as? ErrorResponse
            TransportationReservationBizListResult(
                false,
                errorResponse?.procCode,
                errorResponse?.procMsg
            )
        }
    }

    /**
     * Get ticket detail from the server and store it locally. When offline, when the server returns
     * no detail or when loading fails, the stored detail is returned instead.
     */
    suspend fun getTicketDetail(info: TicketCatalogInfo, isOffline: Boolean): TicketDetailState {
        val remoteResult = LazyHolder.lazyCache
        // The server is tried only when both the app-wide offline setting and the caller's flag
        // are off; if either is on, the stored detail is returned.
        return if (!AppPrefs.isOffline() && !isOffline) {
            try {
                // A null ticketKey becomes an empty request list; it does not skip the call.
                val ticketKeys = info.ticketKey?.map {
                    TicketItemModel(it.saleAndUsageLink, it.detailNo)
                } ?: emptyList()
                val (x, y) = locationRepository.getLocationOrDefault()
                val resp = myRouteApi.loadLessonDetail(
                    confidentialInfoRepository.getCachedValue(),
                    ticketKeys,
                    x.toDouble(),
                    y.toDouble(),
                    onRetry = null
                )
                val ticketDetailFromResponse: UsingTicketDetail? = resp?.let { detail2 ->
                    TicketKeyMapper.toUsingTicketDetail(detail2)
                }
                // An empty server answer is not treated as an error: the stored detail is returned
                // as loaded.
                if (ticketDetailFromResponse == null) {
                    TicketDetailLoaded(findUsingTicketDetail(info))
                } else {
                    // The detail and both key lists are stored as JSON strings, so the row can
                    // later be matched by key and the detail rebuilt.
                    val ticketDetailJson = AssetIcons.getInstance()
                        .toJson(ticketDetailFromResponse)
                    val ticketKeyJson = AssetIcons.getInstance()
                        .toJson(info.ticketKey)
                    val parentKeyJson = AssetIcons.getInstance()
                        .toJson(info.parentTicketKey)
                    // Each !! throws if a key JSON or a parent field is null. The Exception catch
                    // then returns the stored detail, and no partial row is saved.
                    val cacheModel = UsingCatalogChildTicketDetailJson(
                        ticketKey = ticketKeyJson!!,
                        parentTicketKey = parentKeyJson!!,
                        ticketNo = ticketDetailFromResponse.cd,
                        ticketParentCd = info.parentCd!!,
                        ticketParentType = info.parentType!!,
                        ticketParentTypeDetail = info.parentTypeDetail!!,
                        ticketDetailJson = ticketDetailJson!!
                    )
                    // Saves the fetched detail in the local ticket table.
                    RoomCoroutines.withTransactionSuspend(
                        myTicketDao.database,
                        exclusive = false,
                        transactionDispatcher = true,
                        block = { db ->
                            myTicketDao.insertAdapter.insert(db, cacheModel)
                        }
                    )
                    // Server data comes back as TicketDetailPending, while every stored-data path
                    // uses TicketDetailLoaded, so callers can tell the two sources apart.
                    TicketDetailPending(ticketDetailFromResponse)
                }
            } catch (e: ForceStopUsingTicketException) {
                // A force-stopped ticket gives TicketDetailEmpty and skips the stored fallback;
                // this catch must stay ahead of the Exception catch.
                TicketDetailEmpty
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                TicketDetailLoaded(findUsingTicketDetail(info))
            }
        } else {
            TicketDetailLoaded(findUsingTicketDetail(info))
        }
    }

    /**
     * Written only by updateMobility, which keeps at most one entry per bizCompanyCd, with the
     * latest touched company first.
     */
    private val _mobilityState = MutableStateFlow<List<Mobility>>(emptyList())

    suspend fun refundTickets(
        cd: String,
        type: String,
        targets: List<OwnKey>,
    ): TicketRefundResult {
        // Targets are sent as string pairs built with toString on the link and the detail number.
        val dto = TicketRefundRequest(
            cd,
            type,
            targets.map { TicketOwnKeyDto(it.saleAndUsageLink.toString(), it.detailNo.toString()) },
        )
        return try {
            val result: TicketPurchasesRefundResult = restApi.refund(dto)
            // A result that is not a success keeps the server's detailCode, message and
            // errorDetail.
            if (result.isSuccess) TicketRefundResult(isSuccess = true)
            else TicketRefundResult(
                false,
                result.detailCode,
                result.errorMsg,
                result.errorDetail
            )
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // Only an ErrorResponse payload is read, through its BaseResponse fields; this path
            // never fills errorDetail.
            val error: BaseResponse? = e.payload as? ErrorResponse
            TicketRefundResult(
                isSuccess = false,
                detailCode = error?.detailCode,
                errorMsg = error?.msg
            )
        }
    }

    /**
     * Re-keys a stored detail to the ticket's current key list. The parent row is deleted and
     * upserted under the new key JSON, and each child is inserted with parentTicketKey set to that
     * same JSON.
     */
    suspend fun cacheTicketInfo(
        dbRow: UsingTicketDetailJson,
        ticket: MyTicketInfo
    ) {
        // Children are read while the old key is still in place, before the delete below.
        val childTicket: List<UsingCatalogChildTicketDetailJson> =
            cacheStore.loadChildTickets(dbRow.loadedKey)
        cacheStore.deleteTicketDetail(dbRow.loadedKey, dbRow.cd, dbRow.type, dbRow.typeDetail)
        val upsertCacheTicketDetail =
            dbRow.copy(loadedKey = AssetIcons.getInstance().toJson(ticket.ticketKey))
        cacheStore.upsertTicketBlock(upsertCacheTicketDetail)

        childTicket.forEach { dbRowChile ->
            val upsertCacheChileTicketDetail =
                dbRowChile.copy(parentTicketKey = AssetIcons.getInstance().toJson(ticket.ticketKey))
            cacheStore.insertTicketBlock(upsertCacheChileTicketDetail)
        }
    }

    suspend fun cacheTicketKey(denominationType: MyTicketState) {
        // The JSON string's hashCode becomes the row id, so identical state content always
        // produces the same id.
        val itemJson = AssetIcons.getInstance().toJson(denominationType)
        val item = MyTicketJson(itemJson.hashCode(), itemJson)
        cacheStore.saveTicket(item)
    }

    fun updateMobility(item: Mobility?) {
        // A null item leaves the list unchanged.
        item?.run {
            val companyCd = bizCompanyCd
            // compareAndSet is retried until no other writer has changed the list between the read
            // and the write, so concurrent updates are not lost.
            do {
                val newItem: List<Mobility>
                val currentList = _mobilityState.value
                val isSearch = currentList.find { it.bizCompanyCd == companyCd }
                // A company already in the list keeps its existing entry and moves it to the
                // front. For example, [B, A] updated with company A gives [A, B], and with company
                // C gives [C, B, A].
                newItem = if (isSearch == null) {
                    //新規追加
                    listOf(copy()) + currentList
                } else {
                    //イサートするものを一度削除してから追加
                    listOf(isSearch) + currentList.filter { it.bizCompanyCd != companyCd }
                }
            } while (!_mobilityState.compareAndSet(currentList, newItem))
        }
    }

     suspend fun updateUsingTicketDetailFromDao(mergedList: ArrayList<MyTicketInfo>, allTicketState: List<CPUsage>) {
         val cachedDetails: List<UsingTicketDetailJson>? = cacheStore.loadTicketDetails()
         // A QR id survives only if some cached detail has the same loaded key and a cd whose
         // string equals its ticketCd. If the detail table returns null, the test is null, not
         // true, so every QR id is deleted.
         qrTicketIdDao.loadAll().filter { cache ->
             cachedDetails?.any {
                 cache.ownKey == it.loadedKey && cache.ticketCd == it.cd.toString()
             } != true
         }.forEach {
             h_2.D()
             qrTicketIdDao.delete(it.ownKey, it.ticketCd)
         }

         // With no cached details, the method stops after the QR cleanup.
         cachedDetails ?: return
         cachedDetails.forEach cache@{ detail ->
             h_2.D()
             // The anonymous TypeToken subclass keeps the list's element type, so the stored key
             // JSON is read back as MyTicketInfoTicketKey objects rather than untyped values.
             val type: Type = object : TypeToken<List<MyTicketInfoTicketKey>>() {}.type
             val token = TypeToken.get(type)
             val loadedKey = detail.loadedKey
             // A null loadedKey gives null keys; neither search below can then match, so that
             // detail is always deleted.
             val cacheTicketKey =
                 (if (loadedKey == null) null
                 else AssetIcons.getInstance().fromJson(StringReader(loadedKey), token)) as List<MyTicketInfoTicketKey>?
             val hasDetailInDb =
                 mergedList.find { cacheTicketKey != null && it.ticketKey.containsAll(cacheTicketKey) && it.cd == detail.cd && it.type == detail.type && it.typeDetail == detail.typeDetail }
             // Unlike the merged-list search, this one does not compare cd, only the keys, type
             // and typeDetail.
             val hasDetailInServer =
                 allTicketState.find { cacheTicketKey != null && it.myTicketInfo.ticketKey.containsAll(cacheTicketKey) && it.myTicketInfo.type == detail.type && it.myTicketInfo.typeDetail == detail.typeDetail }

             // A detail is deleted only when neither the merged list nor the server state holds a
             // ticket whose keys include all the cached keys.
             if (hasDetailInDb == null && hasDetailInServer == null)
                 cacheStore.deleteTicketDetail(detail.loadedKey, detail.cd, detail.type, detail.typeDetail)
             // A detail matched only on the server is kept but is not re-keyed.
             if (hasDetailInDb == null) return@cache
             // For example, cached keys [k1] against merged keys [k1, k2]: containsAll matches,
             // the sizes 1 and 2 differ, so the detail is re-keyed to [k1, k2].
             if (cacheTicketKey?.size != hasDetailInDb.ticketKey.size) {
                 // try to cache ticket
                 cacheTicketInfo(detail, hasDetailInDb)
             }
         }
     }
 

    /**
     * The location is read outside the try, so a failure there propagates instead of becoming
     * null.
     */
    suspend fun fetchShopInfo(page: Int, shopCd: Int?, usedAt: ObleRiaUsedAt?) = locationRepository.getLocationOrDefault().let { location ->
        try {
            val token = confidentialInfoRepository.getCachedValue()
            // The first coordinate goes to lat and the second to lnt; usedAt is passed on only
            // when it is given.
            myRouteApi.loadPageDetails(token, page, lat = location.first.toDouble(), lnt = location.second.toDouble(), shopCd = shopCd, usedAt = usedAt?.let { CouponUsedAtInput(it.facilityCd, it.shopCd) }).toModel()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun convertShopList(ids: List<Int>) = try {
        val token = confidentialInfoRepository.getCachedValue()
        // Failures give an empty list here, not null as in the other shop lookups.
        myRouteApi.loadPageList(token, ids, null).map { it.toCouponSectionItem() }
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        listOf()
    }

    suspend fun searchShops(page: Int, values: List<Double?>?, usedAt: ObleRiaUsedAt?) = try {
        val token = confidentialInfoRepository.getCachedValue()
        // values goes to the server unchanged and may be null.
        myRouteApi.loadPageSummary(token, page, values, usedAt?.let { CouponUsedAtInput(it.facilityCd, it.shopCd) }).toModel()
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun findShop(id: Int, values: List<Double?>?) = try {
        val token = confidentialInfoRepository.getCachedValue()
        // A null catalog gives null without calling toOsRoute.
        myRouteApi.loadCatalog(id, token, values)?.toOsRoute()
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun getObleRiaList(mainShopCd: Int, subShopCd: Int) = try {
        // This lookup goes through ntixApi and sends no token.
        ntixApi.fetchObleRiaList(mainShopCd, subShopCd).shops.toObleRia()
    } catch (e: ActionRequiredApiException) {
        throw e
    } catch (e: Exception) {
        null
    }

    suspend fun getUsingTickets(): MyTicketState? {
        // Only the first row returned is used; a null or empty result gives null.
        val tickets = performQuery(myTicketDao.database, true, false) { connection ->
            connection.fetchTickets("ticket_id", unused = false)
        }
        val result = tickets?.firstOrNull()?.let { json ->
            AssetIcons.getInstance().get(MyTicketState::class.java, json.json).let { ticket ->
                ticket.copy(
                    // Tickets read from the local locationRepository are marked as usable offline.
                    usingTicketList = ticket.usingTicketList.filterNotNull().map { info ->
                        info.availableOffline = true
                        // availableOffline is set on the parsed objects themselves, after null
                        // entries have been dropped.
                        info
                    }
                )
            }
        }
        PerfLogger.D("usingTicket: $result")
        return result
    }

    /**
     * The list is serialized to JSON and looked up together with ticketId; the result is the row's
     * qrTicketId, or null when no row comes back.
     */
    suspend fun fetchByKeys(ticketId: String, email: List<String>) = AssetIcons.getInstance().toJson(email).let { json ->
        performQuery(qrTicketIdDao.database, true, false) { connection ->
            connection.cacheByTicket(ticketId, json)
        }?.qrTicketId
    }
}
