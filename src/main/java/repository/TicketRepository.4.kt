package repository

import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui7.RouteMapper
import app.ui7.WebViewUi
import mapper.toAlert
import mapper.toTicket
import app.remote.DetailMapper
import app.prefs.CacheHolder
import session.deviceId
import ticket.BenefitCategory as Category

/**
 * Calls the remote API with the cached token and maps the results to UI models.
 * An [ActionRequiredApiException] is always passed on to the caller.
 */
class TransitRepository(
    private val api: DetailMapper,
    private val locationRepo: LocationRepository,
    private val confidentialInfoManager: ConfidentialInfoManager
) {

    private val _stops = MutableStateFlow<List<Any?>>(emptyList())
    val stops: StateFlow<List<Any?>> = _stops

    suspend fun searchByCoordinates(
        lineIds: Int,
        enabled: Boolean?
    ): Any? {
        return try {
            // The location lookup sits inside the try, so its failure also ends in null.
            val (lat, lon) = locationRepo.getLocationOrDefault()
            // The device field is always sent as null from this call.
            val data = api.fetchDetail(
                token = confidentialInfoManager.getCachedValue(),
                lineId = lineIds,
                lat = lat.toDouble(),
                lon = lon.toDouble(),
                device = null,
                enabled = enabled
            )
            data.toTicket()
        } catch (e: ActionRequiredApiException) {
            // Rethrown before the generic catch below, so the caller sees an action-required error
            // rather than a null result.
            throw e
        } catch (e: Exception) {
            // Any other failure, including one from mapping the response, yields null.
            null
        }
    }

    suspend fun loadStops(lineIds: Int): List<Any?> {
        return try {
            api.fetchRoutes(
                token = confidentialInfoManager.getCachedValue(),
                lineId = lineIds
            ).map { WebViewUi.mapToRouteInfo(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // A failed call returns an empty list, which callers cannot tell apart from a line
            // with no stops.
            emptyList()
        }
    }

    suspend fun loadRoutesFor(lineIds: List<String>): List<Any?>? {
        return try {
            api.fetchList(
                token = confidentialInfoManager.getCachedValue(),
                routeIds = lineIds
            ).map { RouteMapper.toRouteItem(it) }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            // Only ApiException becomes null here; other exceptions propagate, and an empty list
            // means the call succeeded with no routes.
            null
        }
    }

    suspend fun loadRoutesByProfile(
        lineIds: List<String>,
        profile: Category,
        limit: Int?
    ): List<Any?>? {
        return try {
            api.fetchPage(
                token = confidentialInfoManager.getCachedValue(),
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

    suspend fun searchByBounds(
        upperLeft: Pair<Double, Double>,
        bottomRight: Pair<Double, Double>,
        limit: Int?
    ): List<Any?>? {
        // Each Pair is read as latitude then longitude: first goes to lat, second to lon.
        return try {
            api.fetchRoute(
                token = confidentialInfoManager.getCachedValue(),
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

    suspend fun loadServiceAlerts(): Any? {
        return try {
            api.fetchDetails(
                token = confidentialInfoManager.getCachedValue(),
                deviceId = CacheHolder.lazyCache.deviceId
            ).toAlert()
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
