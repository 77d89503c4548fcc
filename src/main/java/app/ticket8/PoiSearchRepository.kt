package app.ticket8

import app.spot.PoiSearch
import app.spot.SearchSpotResult
import app.ticket5.PoiSearchResult
import app.banner.TransportTypeLookup
import api.request.PaymentRepository
import api.request.RouteSectionApi
import api.request.ServiceCallLambda
import zallato.myroute.shared.api.exception.ActionRequiredApiException

class PoiSearchRepository(
    private val restApi: RouteSectionApi,
    private val locationRepository: LocationRepository
) {
    suspend fun searchPois(location: String): List<PoiSearch>? {
        // Also refreshes the shared location flow and cache, and falls back to the default pair
        // when there is no fix.
        val currentLocation = locationRepository.getLocationOrDefault()
        val response: PoiSearchResult = try {
            val api = restApi as PaymentRepository
            api.withRetry(
                f = ServiceCallLambda(
                    3,
                    location,
                    currentLocation.first,
                    currentLocation.second,
                    null,
                    api
                )
            )
        } catch (e: ActionRequiredApiException) {
            // Must come before the Exception catch, which would otherwise turn it into null.
            throw e
        } catch (e: Exception) {
            return null
        }
        // Null means the request failed. A missing poiList gives an empty list. Missing text
        // fields become empty strings.
        return response.poiList?.map { poi ->
            PoiSearch(
                lat = poi.lat,
                lng = poi.lng,
                name = poi.name ?: "",
                address = poi.address ?: "",
                mobPointCd = poi.mobPointCd ?: "",
                trsType = TransportTypeLookup.findByCode(poi.trsType),
                distance = poi.distance,
                iconType = poi.iconType,
                trsFacilityType = poi.trsFacilityType
            )
        } ?: emptyList()
    }

    /**
     * The memo place search's spots for a keyword: the stations and stops (the points with a mobility point code) and the
     * other places. A blank keyword asks nothing; a refused search gives no traffic list.
     */
    suspend fun searchSpots(query: String): SearchSpotResult {
        if (query.isBlank()) return SearchSpotResult(null, emptyList())
        val spots = searchPois(query)
        return SearchSpotResult(spots?.filter { it.mobPointCd.isNotEmpty() }, spots.orEmpty().filter { it.mobPointCd.isEmpty() })
    }

    /** The spots named [poiId] (the search's points carry no other id that every point has), or a refused search. */
    suspend fun searchById(poiId: String): app.coroutines.PoiSearchResult =
        searchPois(poiId)?.let { spots -> app.coroutines.PoiSearchResult.Success(spots.filter { it.name == poiId }) }
            ?: app.coroutines.PoiSearchResult.Failure
}
