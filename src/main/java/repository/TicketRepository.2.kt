package repository

import api.request.RouteSectionApi
import com.google.firebase.perf.metrics.h_2
import convert.toResponseModel
import app.ui7.DatabaseHelpers
import app.ticket.json.MyTicketJson
import json.gson
import zallato.`fun`.myroute.data.client.rest.request.PostTicketPurchasesRequest
import zallato.`fun`.myroute.data.client.rest.response.ErrorResponse
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import zallato.myroute.shared.api.exception.MyTicketOfflineException
import local.AppContext
import mapper.toMyTicketsModel
import ticket.MyTicketState
import app.bicycle.TicketPurchasePayResult
import app.bicycle.TicketPurchaseResult
import app.remote.DetailMapper
import app.prefs.AppPrefs
import state.TicketStateStore

class TicketRepository(
    private val appContext: AppContext,
    private val detailMapper: DetailMapper,
    private val locationRepository: LocationRepository,
    private val confidentialInfoManager: ConfidentialInfoManager,
    private val routeSectionApi: RouteSectionApi,
    private val stateFlow: TicketStateStore
) {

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
                TicketPurchaseResult(
                    isSuccess = false,
                    detailCode = response.detailCode,
                    errorMsg = response.msg ?: response.procMsg
                )
            }
        } catch (e: ActionRequiredApiException) {
            // Rethrown before the broader ApiException catch so it reaches the caller rather than
            // becoming a failed result.
            throw e
        } catch (e: ApiException) {
            // If the payload is not an ErrorResponse, detailCode and errorMsg are both null.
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

    suspend fun purchaseTicketWithPayPay(request: PostTicketPurchasesRequest): TicketPurchasePayResult {
        return try {
            val response = routeSectionApi.postTicketPurchasesPayPay(request)
            // A success without startUrl or orderNo is treated as a failure, so callers never get
            // a success missing either value.
            if (response.isSuccessful && response.startUrl != null && response.orderNo != null) {
                TicketPurchasePayResult(
                    isSuccess = true,
                    startUrl = response.startUrl,
                    orderNo = response.orderNo
                )
            } else {
                // Only msg is used here, with no procMsg fallback.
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

    suspend fun fetchTicketDetails(ticketId: String, ticketType: String, ticketDate: String) =
        locationRepository.getLocationOrDefault().let { location ->
            try {
                // Any failure other than a required action, including a failed String cast, yields
                // null.
                detailMapper.getPaymentHistory(
                    confidentialInfoManager.getCachedValue() as String,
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
     * The network is used only when online and the caller does not ask for the cache. Otherwise,
     * or after an offline or generic failure, the stored tickets are returned.
     */
    suspend fun refreshTicketState(useCache: Boolean): MyTicketState? = (if (!AppPrefs.isOffline && !useCache) try {
        val location = locationRepository.getLocationOrDefault()
        val myTicketState = detailMapper.fetchAndConvert(
            confidentialInfoManager.getCachedValue() as String,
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
        // The id is derived from the JSON text. Older rows are deleted first, so a clash with a
        // previous id cannot block the insert.
        val ticket = MyTicketJson(
            id = json.hashCode(),
            json = json,
        )
        // deleteAll and insert share one transaction, so the table always holds exactly one
        // snapshot and readers never see it empty between the two steps.
        DatabaseHelpers.performTransaction(appContext.database) {
            val dao = appContext.database.myTicketJsonDao()
            dao.deleteAll()
            dao.insert(ticket)
        }
        refreshTicketCache(
            ArrayList(myTicketState.usingTicketList),
            myTicketState.cpUsageList ?: emptyList(),
        )
        myTicketState
    } catch (e: MyTicketOfflineException) {
        // When the server reports offline mode, the last stored tickets are returned with
        // isOffline set.
        getUsingTickets()?.copy(isOffline = true)
    } catch (e: ActionRequiredApiException) {
        // Rethrown so the caller can handle the required action instead of getting the cached
        // fallback.
        throw e
    } catch (e: Exception) {
        // error log of the failure
        e.toString()
        h_2.G()
        getUsingTickets()
    } else getUsingTickets()).also {
        // debug log of the result
        it.toString()
        h_2.D()
    }
}
