/*
 * Publishes a search keyword and an optional camera position, then loads a route group and turns
 * its entries into map pins. invoke first writes keywordFlow and cameraRouteFlow. It then derives
 * latitude, longitude and a range in km from the camera, fetches the group, and publishes the
 * first marker to mapPinsFlow and all markers to markersFlow.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition
import app.map2.MapPinItem
import app.map2.toMapSpot
import app.category.ScaleTable

// Publishes the keyword and camera, then loads the spots for the visible area into the map view model.
class CameraRouteLoadContinuation(
    private val viewModel: MainMapViewModel,
    private val keyword: String,
    private val cameraPosition: CameraPosition?,
    private val refresh: Boolean,
    private val tag: String
) {
    private var markers: ArrayList<MapPinItem> = ArrayList()
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var zoomKm: Double = 0.0

    suspend fun invoke() {
        viewModel.keywordFlow.value = keyword
        if (cameraPosition != null) {
            viewModel.cameraRouteFlow.value = RefreshRoutesContinuation(keyword, tag, cameraPosition)
        }
        // Without a camera position, latitude, longitude and range stay 0.0 and are still sent
        // when registering.
        latitude = cameraPosition?.target?.latitude ?: 0.0
        longitude = cameraPosition?.target?.longitude ?: 0.0
        // The table distance is divided by 1000, so 5000.0 gives a range of 5.0.
        zoomKm = cameraPosition?.zoom?.let { questionNumberZoomLevel ->
            ScaleTable.distanceByZoom(questionNumberZoomLevel) / 1000.0
        } ?: 0.0

        // When refresh is false, the location is registered with reportType "1" and all
        // coordinates as strings; otherwise the existing group for tag is only read.
        val group = if (!refresh) {
            viewModel.myRouteRepository.registerLocation(
                tag = tag, myGroupId = null, routeId = null, reportType = "1",
                latitude = latitude.toString(), longitude = longitude.toString(), rangeKm = zoomKm.toString()
            )
        } else viewModel.myRouteRepository.getDetailGroup(tag)

        // Entries without coordinates are dropped, and a null group yields no markers.
        markers = group?.myGroupInfo?.myCollectionInfoList.orEmpty()
            .mapNotNull { item -> if (item.hasLatLng()) item.toMapSpot() else null }.toCollection(ArrayList())
        viewModel.isRefresh = refresh
        // Holds a one-element list with the first marker, or null when there are none.
        viewModel.mapPinsFlow.value = markers.firstOrNull()?.let { firstOrNull -> listOf(firstOrNull) }
        viewModel.markersFlow.value = markers
    }
}
