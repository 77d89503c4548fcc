/*
 * Loads facilities around a position, turns them into map pins, and publishes them on the view
 * model while loading is shown. The pin style depends on the view model's current category code,
 * not on the categoryCode argument. After that, either the pin matching a requested facility id is
 * selected, or, for code "104", the pin nearest the searched point becomes the search location.
 * The full pin list then goes to searchRadius before loading is cleared.
 */
package app.map3

import app.core2.distanceMeters
import app.map2.MapPinItem
import app.map2.toFacilitySpot
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.map.Facility

suspend fun facilitySearch(
    presenter: MapViewModel,
    lat: String,
    lng: String,
    zoom: Int,
    categoryCode: String,
    territoryCode: String,
    workplaceCode: String,
    facilityId: String?
) {
    var markers: List<MapPinItem>
    presenter.setLoading(true)

    // The view model's category code is sent first, ahead of the categoryCode argument, and both
    // are passed.
    val facilities = presenter.facilitySearchRepository.fetchFacilities(
        presenter.categoryCode.value,
        lat,
        lng,
        zoom.toString(),
        categoryCode,
        territoryCode,
        workplaceCode
    )

    // Category "101" pins get a fixed drawable pair and a coupon flag that is true when couponId
    // is neither null nor empty.
    if (presenter.categoryCode.value == "101") {
        markers = facilities.map { facility ->
            MapPinItem(
                data = facility,
                pos = LatLng(facility.lat.toDouble(), facility.lng.toDouble()),
                res = MapPinItem.ResPair(R.drawable.pin1, R.drawable.pin_station_top),
                coupon = facility.couponId.isNullOrEmpty().not()
            )
        }
    } else {
        markers = facilities.map { toFacilitySpot(facility = it) }
    }

    if (facilityId != null) {
        // Each pin's data is cast to Facility here, so the list must hold only Facility-backed
        // pins. If no pin matches, nothing is selected.
        markers.firstOrNull { (it.data as Facility).facilityId == facilityId }
            ?.let { selectMarker(presenter, mark = it) }
    } else if (presenter.categoryCode.value.equals("104")) {
        // Pick the pin closest to the searched position
        val position = LatLng(lat.toDouble(), lng.toDouble())
        // Pairs each pin with its distance from the searched point and keeps the closest one. For
        // example, pins 120 m and 40 m away give the 40 m pin, and an empty list gives null.
        val nearest = markers
            .map { distanceMeters(position, it.pos) to it }
            .minByOrNull { it.first }
            ?.second

        presenter.searchLocation.value = nearest
    }

    presenter.searchRadius.value = markers

    presenter.setLoading(false)
}
