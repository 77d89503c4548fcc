/*
 * Shows a searched place on the map: it publishes the name, then either defers to a mobility-point
 * load or fetches place details and publishes one pin.
 */
package app.route.search

import app.map2.MapPinItem
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.SearchResult

class SearchResultLoader(
    private val viewModel: MainMapViewModel, private val result: SearchResult.PlaceResult
) {

    suspend fun load() {
        viewModel.nameFlow.emit(result.name)

        result.mobPointCd?.let { mobPointCd ->
            result.trsFacilityType?.let { trsFacilityType ->
                viewModel.loadMobPoint(mobPointCd, trsFacilityType)
                // When both mobPointCd and trsFacilityType are present, the pin flows are left to
                // loadMobPoint and not emitted here.
                return
            }
        }

        // POI
        val response = result.place.id?.let { viewModel.stationRouteRepository.fetchRouteById("60900", it) }
        // Stays null when the place has no id or the response carries no content info.
        result.firstVelraTiaContentInfo = response?.velraTiaContentInfo?.firstOrNull()
        val markerItem =
            MapPinItem(result, result.latLng, MapPinItem.ResPair(R.drawable.ic_map_pin_status_off_coupon_off_category_notset, R.drawable.ic_map_pin_status_on_coupon_off_category_notset), detail = response)
        viewModel.searchPinsFlow.emit(listOf(markerItem))
        viewModel.pinsFlow.emit(listOf(markerItem))
    }
}
