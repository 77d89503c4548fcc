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

class TicketRepository(
    private val myTicketDao: AppContext,
    private val qrTicketIdDao: QrTicketDao,
    private val ntixApi: ObleRiaListRepository,
    private val myRouteApi: DetailMapper,
    private val locationRepository: LocationRepository,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val restApi: RouteSectionApi
) {
    val currentTicket = MutableStateFlow<Any?>(null)
    val selectedIndex = MutableStateFlow(0)
    val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)
    val statusText = MutableStateFlow("")
    val errorText = MutableStateFlow("")
    /**
     * Written only inside this class; callers get read-only views.
     */
    private val ticketNumber = MutableStateFlow("")
    val ticketNumberFlow: StateFlow<String> = ticketNumber.asStateFlow()
    private val ticketList = MutableStateFlow<List<TicketItemModel>>(emptyList())
    val ticketListFlow: StateFlow<List<TicketItemModel>> = ticketList.asStateFlow()
    private val usingTicketList = MutableStateFlow<List<Any>>(emptyList())
    val usingTicketListFlow: StateFlow<List<Any>> = usingTicketList.asStateFlow()

    /**
     * Fetch using tickets. Returns null on failure; only ActionRequiredApiException is propagated.
     */
    suspend fun fetchUsingTickets(ticketKeys: List<MyTicketInfoTicketKey>): UsingTicketInfoHistoryList? {
        return try {
            val requests = ticketKeys.map { TicketItemModel(it.saleAndUsageLink, it.detailNo) }
            myRouteApi.fetchProfile(confidentialInfoRepository.getCachedValue(), requests)
        } catch (e: ActionRequiredApiException) {
            // Rethrown before the generic handler below so it reaches the caller instead of being
            // turned into null.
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
        // Both coordinates must be present to be used; if either is null, the stored location (or
        // its default) is used for both.
        val (xx, yy) = if (x != null && y != null) x to y else locationRepository.getLocationOrDefault()
        return try {
            val response: TransportationReservationBizListResponse =
                restApi.getTransportationReservationBizList(requests)
            // A null mapping result becomes an empty list, so a successful result never carries a
            // null mobility list.
            val mobilities = TransportMapper.mapMobilities(response, xx, yy)
            TransportationReservationBizListResult(
                true,
                mobilityList = mobilities ?: emptyList()
            )
        } catch (e: ActionRequiredApiException) {
            // Listed ahead of the ApiException handler so it propagates rather than becoming an
            // unsuccessful result; exceptions that are not ApiException also propagate.
            throw e
        } catch (e: ApiException) {
            // A payload that is not an ErrorResponse yields a failed result with null procCode and
            // procMsg.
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
        // Either the global offline preference or the caller's flag is enough to skip the network
        // and read the stored detail.
        return if (!AppPrefs.isOffline() && !isOffline) {
            try {
                // A null ticketKey list still sends a request, with no keys.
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
                // A missing server detail writes nothing and falls back to the stored detail.
                if (ticketDetailFromResponse == null) {
                    TicketDetailLoaded(findUsingTicketDetail(info))
                } else {
                    val ticketDetailJson = AssetIcons.getInstance()
                        .toJson(ticketDetailFromResponse)
                    val ticketKeyJson = AssetIcons.getInstance()
                        .toJson(info.ticketKey)
                    val parentKeyJson = AssetIcons.getInstance()
                        .toJson(info.parentTicketKey)
                    // A null parent field or null JSON throws here, before the insert, so nothing
                    // is stored and the stored detail is returned.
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
                    // Reached only after the insert completes; a failed insert falls through to
                    // the stored detail instead.
                    TicketDetailPending(ticketDetailFromResponse)
                }
            } catch (e: ForceStopUsingTicketException) {
                // A forced stop returns no detail at all, not the stored one; this handler must
                // stay ahead of the generic Exception handler.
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

}
