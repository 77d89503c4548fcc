/*
 * Wraps a REST client for route search, bus locations, bus operation status, polylines, stop
 * stations and route details, turning failures into empty or null results instead of errors. Each
 * method builds its inputs, calls the client through withRetry and converts the reply with mapper
 * extensions. ActionRequiredApiException is always rethrown so callers can react to it. No state
 * is kept between calls apart from the client.
 */
package zallato.`fun`.myroute.data.repository

import app.route.RouteDetail
import app.route.RouteSearchResponse
import app.ticket8.RouteNavigationType
import api.request.RouteSectionApi
import app.content.DateTimeFormats
import app.mapper.toBusOperationStatus
import app.mapper.toPolyline
import app.mapper.toRouteDetail
import app.mapper.toRouteList
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.client.rest.request.GetBusLocationInfoRequest
import zallato.`fun`.myroute.data.client.rest.request.SearchRouteDetailRequest
import zallato.`fun`.myroute.data.client.rest.request.SearchRouteListRequest
import zallato.`fun`.myroute.data.client.rest.response.GetBusLocationInfoResponse
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException

/**
 * restClient is the only dependency, and every API call runs inside its withRetry block with the
 * client as the receiver.
 */
class RouteRepository(val restClient: RouteSectionApi) {

    suspend fun searchRouteList(
        startPlace: RoutePlace,
        endPlace: RoutePlace,
        searchTrsType: SearchTrsType,
        time: RouteSearchDate,
        cardPayment: Boolean?,
        cardNumber: String?,
        routeIds: List<SearchRouteListRequest.Via>?,
        routeCode: String?
    ): RouteSearchResponse {
        // Start and end coordinates are sent as strings, and a null mobInfo sends null point code
        // and trsType. cardPayment maps true to "1" and false to "0", and null stays null; the
        // same value fills two request fields.
        val request = SearchRouteListRequest(
            startPlace.lat.toString(),
            startPlace.lng.toString(),
            startPlace.mobInfo?.pointCode,
            startPlace.mobInfo?.trsType,
            startPlace.name,
            endPlace.lat.toString(),
            endPlace.lng.toString(),
            endPlace.mobInfo?.pointCode,
            endPlace.mobInfo?.trsType,
            endPlace.name,
            cardPayment?.let { if (it) "1" else "0" },
            routeCode,
            time.dateString(),
            time.type.value,
            searchTrsType.type,
            routeIds,
            cardPayment?.let { if (it) "1" else "0" },
            cardNumber,
        )
        request.toString()
        h_2.D()
        // Any other ApiException becomes a response with empty route and ad unit lists, so the
        // caller sees no routes rather than an error.
        return try {
            val response = restClient.withRetry { searchRouteList(request) }
            // Null lists from the mapper or the reply are replaced by empty lists, so this
            // response never carries null lists.
            RouteSearchResponse(
                response.toRouteList() ?: emptyList(),
                response.adUnitIds ?: emptyList()
            )
        } catch (e: ApiException) {
            if (e is ActionRequiredApiException) throw e
            h_2.h()
            RouteSearchResponse(emptyList(), emptyList())
        }
    }

    suspend fun getBusLocationInfo(request: GetBusLocationInfoRequest): GetBusLocationInfoResponse {
        val response = try {
            restClient.withRetry { getBusLocationInfo(request) }
        } catch (e: ApiException) {
            if (e is ActionRequiredApiException) throw e
            h_2.k()
            GetBusLocationInfoResponse()
        }
        // Sorts by curNo ascending with null curNo values last, so 3, null, 1 becomes 1, 3, null.
        // A null list stays null. This also runs on the empty fallback response.
        response.busLocationList = response.busLocationList?.sortedWith(compareBy(nullsLast()) { it.curNo })
        response.toString()
        h_2.i()
        return response
    }

    suspend fun getBusOperationStatus(
        mobKey: String,
        informationUpdatedType: String,
        depDatetime: OffsetDateTime,
        desDatetime: OffsetDateTime?
    ) = run {
        // Only hours and minutes are sent, so seconds and the offset are dropped; 08:05:59+09:00
        // becomes 08:05.
        val dateString = DateTimeFormats.createFormatter("HH:mm")
        val depMinute = dateString.format(depDatetime)
        // A missing arrival time is passed on as null rather than formatted.
        val desMinute = desDatetime?.let { dateString.format(it) }
        try {
            restClient.withRetry {
                getBusOperationStatus(mobKey, informationUpdatedType, depMinute, desMinute)
            }.toBusOperationStatus()
        } catch (e: ApiException) {
            // Unlike the other fallbacks, a failed status lookup returns null without calling h_2.
            if (e is ActionRequiredApiException) throw e
            null
        }
    }

    suspend fun getPolyline(routeCode: String) = try {
        restClient.withRetry { getPolyline(routeCode) }.toPolyline()
    } catch (e: Exception) {
        // This catches every Exception, not only ApiException, so any failure other than
        // ActionRequiredApiException or cancellation yields null.
        if (e is ActionRequiredApiException || e is CancellationException) throw e
        h_2.h()
        null
    }

    suspend fun getRouteSectionStopStations(routeCode: String, sectionCode: String): List<String>? =
        try {
            // A null station name becomes an empty string, so the list keeps one entry per
            // station; a null stopStationList gives null.
            restClient.withRetry { getRouteSectionStopStations(routeCode, sectionCode) }
                .stopStationList?.map { it.name.orEmpty() }
        } catch (e: ApiException) {
            if (e is ActionRequiredApiException) throw e
            h_2.h()
            null
        }

    suspend fun searchRouteDetail(
        routeCode: String,
        navigationType: RouteNavigationType
    ): RouteDetail? = try {
        val restApiRequest = SearchRouteDetailRequest(routeCode, navigationType.value)
        restClient.withRetry { searchRouteDetail(restApiRequest) }.toRouteDetail()
    } catch (e: Exception) {
        // This catches every Exception, so any failure other than ActionRequiredApiException
        // or cancellation yields null.
        if (e is ActionRequiredApiException || e is CancellationException) throw e
        h_2.h()
        null
    }.also {
        it.toString()
        h_2.i()
    }
}
