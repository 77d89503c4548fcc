/*
 * Runs as a coroutine block that searches one group's collection around a camera position. It
 * emits the group search condition first, loads the group's locations for that point and zoom,
 * turns each entry that has coordinates into a map pin, and publishes the pins to the view model.
 */
package app.route.search

import app.category.ScaleTable
import app.map2.MapPinItem
import app.map2.toMapSpot
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.CoroutineScope

class NearbyGroupSpotsLambda(
    private val repository: MapViewModel2,
    private val groupId: String,
    private val position: CameraPosition,
) : suspend (CoroutineScope) -> Unit {
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var zoomKm: Double = 0.0
    private var distanceSpots: ArrayList<MapPinItem>? = null

    override suspend fun invoke(scope: CoroutineScope) {
        repository.searchCondition.emit(GroupSearchCondition(groupId, position))
        val pos = position
        this.latitude = pos.target.latitude
        this.longitude = pos.target.longitude
        // The zoom's distance from ScaleTable is divided by 1000, so 2500 is sent as "2.5".
        this.zoomKm = ScaleTable.distanceByZoom(pos.zoom) / 1000.0
        val groupData = repository.myCollectionRepository.registerLocation(
            groupId, null, null, "1",
            this.latitude.toString(),
            this.longitude.toString(),
            this.zoomKm.toString(),
        )
        val result = ArrayList<MapPinItem>()
        // A null response or list gives an empty result, and entries without coordinates or whose
        // conversion returns null are dropped.
        groupData?.myGroupInfo?.myCollectionInfoList?.forEach { info ->
            if (info.hasLatLng()) {
                val spotItem = info.toMapSpot()
                if (spotItem != null) {
                    result.add(spotItem)
                }
            }
        }
        this.distanceSpots = result
        val firstSpot = result.firstOrNull()
        // detailState gets only the first pin, or null when nothing was found, while selectedItem
        // still gets the whole list, even if it is empty.
        val nextFlow: List<MapPinItem>? = if (firstSpot != null) listOf(firstSpot) else null
        repository.detailState.emit(nextFlow)
        repository.selectedItem.emit(result)
    }
}
