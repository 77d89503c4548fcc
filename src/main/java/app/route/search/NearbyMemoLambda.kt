/*
 * Runs a memo search for one camera position as a coroutine body. It emits the position to
 * cameraState and queries memoRepository with a zoom-derived scale and the target's coordinates.
 * It then publishes the matches, each paired with its distance from the target.
 */
package app.route.search

import android.location.Location
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.entity.PlaceInfo
import kotlinx.coroutines.CoroutineScope
import app.category.ScaleTable

// Publishes the camera position, then the memos around its target paired with their distance to it.
internal class NearbyMemoLambda(
    private val mapViewModel: MapViewModel2,
    private val position: CameraPosition,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mapViewModel.cameraState.emit(CameraPositionChanged(position))
        val latLng: LatLng = position.target
        val startLatitude = latLng.latitude
        val startLongitude = latLng.longitude
        val zoom = ScaleTable.scaleForSpeed(position.zoom)
        // The ScaleTable value is divided by 1000, so a scale of 500 is sent as "0.5".
        val zoomUnit = zoom.toDouble() / 1000.0
        val response = mapViewModel.memoRepository.searchMemos(
            zoomUnit.toString(),
            latitude = startLatitude.toString(),
            longitude = startLongitude.toString(),
        )
        // Memos that lack either coordinate are dropped here, so the 0.0 fallbacks below are not
        // reached.
        val memos = response.memoInfo
            .filter { it.place?.lat != null && it.place!!.lng != null }
            .map { place ->
                val p: PlaceInfo? = place.place
                val lat: Double = p?.lat?.toDouble() ?: 0.0
                val lng: Double = place.place?.lng?.toDouble() ?: 0.0
                // Location.distanceTo returns metres along the earth's surface; the provider
                // string only labels each Location.
                val start = Location("network")
                val end = Location("network")
                start.latitude = startLatitude
                start.longitude = startLongitude
                end.latitude = lat
                end.longitude = lng
                place to start.distanceTo(end).toDouble()
            }
        // Only the first memo in response order goes to nearestMemos, wrapped in a one-item list;
        // an empty result emits null.
        mapViewModel.nearestMemos.emit(memos.firstOrNull()?.let { listOf(it) })
        mapViewModel.nearbyMemos.emit(memos)
    }
}
