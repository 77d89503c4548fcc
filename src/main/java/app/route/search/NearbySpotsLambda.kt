/*
 * Runs as a coroutine block that searches the favourite spots around a camera position. It emits
 * the favourite search condition first and loads favourites for the camera's centre and zoom. Each
 * entry with coordinates becomes a pin that carries its distance from that centre. The list is
 * then capped and published to the view model.
 */
package app.route.search

import android.location.Location
import app.category.ScaleTable
import app.map2.MapPinItem
import app.map2.toWantToGoSpot
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.CoroutineScope

class NearbySpotsLambda(
    private val repository: MapViewModel2,
    private val position: CameraPosition,
) : suspend (CoroutineScope) -> Unit {
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var zoomKm: Double = 0.0
    private var distanceSpots: ArrayList<MapPinItem>? = null

    override suspend fun invoke(scope: CoroutineScope) {
        repository.searchCondition.emit(FavoriteSearchCondition(position))
        val pos = position
        this.latitude = pos.target.latitude
        this.longitude = pos.target.longitude
        // The zoom's distance is divided by 1000 before it is sent as a string, so 1200 becomes
        // "1.2".
        this.zoomKm = ScaleTable.distanceByZoom(pos.zoom) / 1000.0
        val favorites = repository.favoriteRepository.loadFavoriteInfo(
            null, null, "1",
            this.latitude.toString(),
            this.longitude.toString(),
            this.zoomKm.toString(),
        )
        val result = ArrayList<MapPinItem>()
        favorites?.myCollectionInfoList?.forEach { info ->
            if (info.hasLatLng()) {
                val coords = info.latLng
                // A missing coordinate falls back to 0.0, although hasLatLng has already been
                // checked just above.
                val s1 = coords?.latitude ?: 0.0
                val s2 = coords?.longitude ?: 0.0
                val location1 = Location("network")
                val location2 = Location("network")
                location1.latitude = this.latitude
                location1.longitude = this.longitude
                location2.latitude = s1
                location2.longitude = s2
                // distanceTo gives the straight-line distance in metres from the camera centre to
                // the spot, and this value is stored on the pin.
                val meters = location1.distanceTo(location2).toDouble()
                val spotItem = info.toWantToGoSpot(meters)
                if (spotItem != null) {
                    result.add(spotItem)
                }
            }
        }
        // limitItems caps the list, and the capped list is used for every value that follows.
        val limited = repository.limitItems(result)
        this.distanceSpots = limited
        val firstSpot = limited.firstOrNull()
        // The detail view gets only the first pin, or null when the list is empty, and it is
        // emitted before the full list.
        val nextFlow: List<MapPinItem>? = if (firstSpot != null) listOf(firstSpot) else null
        repository.detailState.emit(nextFlow)
        repository.selectedItem.emit(limited)
    }
}
