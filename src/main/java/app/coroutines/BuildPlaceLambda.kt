/*
 * Copies spot's name, coordinates and address into a Places Place, wraps it in SpotPlace and hands
 * it to owner.selectedPlace's m with null as the first argument.
 */
package app.coroutines

import app.rank.SpotPlace
import app.spot.PoiSearch
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place

class BuildPlaceLambda(val owner: PlaceSearchViewModel, val spot: PoiSearch) {

    suspend operator fun invoke() {
        val name = spot.getName()
        val placeBuilder = Place.builder()
            .setDisplayName(name)

        // a missing coordinate falls back to 0.0
        val lat = spot.getLat()
        val lng = spot.getLng()
        // A missing lat with a present lng gives (0.0, lng); LatLng also clamps latitude into
        // -90..90.
        placeBuilder.setLocation(LatLng(lat?.toDouble() ?: 0.0, lng?.toDouble() ?: 0.0))

        val address = spot.getAddress()
        placeBuilder.setFormattedAddress(address)

        val placeObj = placeBuilder.build()
        val wrappedPlace = SpotPlace(placeObj)
        owner.selectedPlace.m(null, wrappedPlace)
    }
}
