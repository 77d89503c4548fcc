/*
 * Saves one chosen place into the map search history; the constructor captures its coordinates and
 * text fields, so the save can run later as a suspend call.
 */
package app.route.search

import app.search.MapSearchHistory
import com.google.android.gms.maps.model.LatLng

class PlaceSearchSuspendLambda(
    private val viewModel: PlaceSearchViewModel,
    private val latitude: Double,
    private val longitude: Double,
    private val name: String,
    private val detail: String,
    private val address: String,
    private val tel: String
) {

    suspend operator fun invoke() {
        // Builds the entry with el left null and the latitude and longitude joined into one
        // LatLng.
        viewModel.historyRepository.saveLocation(
            MapSearchHistory(
                location = LatLng(latitude, longitude),
                name = name,
                el = null,
                detail = detail,
                address = address,
                tel = tel
            )
        )
    }
}
