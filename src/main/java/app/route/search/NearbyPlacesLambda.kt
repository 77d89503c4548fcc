/*
 * Loads map pins near a camera position and publishes them through the view model's flows.
 * Invoking the class picks the favorites branch or the memos branch from variant. Each branch
 * first emits the query, and emits a category when a position exists. It then loads from its
 * repository, either remotely with a center and radius or locally with no arguments, and measures
 * each item's distance from the center. Finally it sets useLocalResults and emits the first pin
 * alone to pinsFlow and the whole list to favoritesFlow.
 */
package app.route.search

import android.location.Location
import app.category.ScaleTable
import app.map2.MapPinItem
import app.map2.toMemoSpot
import app.map2.toWantToGoSpot
import com.google.android.gms.maps.model.CameraPosition

/**
 * Lambda for fetching nearby favorite-place or memo pins around a map position.
 *
 * @param variant 0 = favorite places, 1 = memo spots.
 */
internal class NearbyPlacesLambda(
    private val viewModel: MainMapViewModel,
    private val query: String,
    private val position: CameraPosition?,
    private val useLocal: Boolean,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        // Any variant other than 0 runs the memo branch, not only 1.
        when (variant) {
            0 -> runFavorites()
            else -> runMemos()
        }
    }

    private suspend fun runFavorites() {
        viewModel.queryFlow.emit(query)
        if (position != null) {
            val category = FavoriteCategory(query, position)
            viewModel.categoryFlow.emit(category)
        }

        // With no position the center falls back to latitude 0.0, longitude 0.0 and the radius to
        // 0.0.
        val centerLat = position?.target?.latitude ?: 0.0
        val centerLng = position?.target?.longitude ?: 0.0
        val radius = if (position == null) 0.0
        else ScaleTable.scaleForSpeed(position.zoom) / 1000.0
        // Only the remote load receives the center and radius, passed as strings; the local load
        // takes no location arguments.
        val favoriteInfo = if (!useLocal) {
            viewModel.favoriteRepository.loadFavoriteInfo(
                market = null,
                type = null,
                myMap = "1",
                lat = centerLat.toString(),
                lng = centerLng.toString(),
                radius = radius.toString(),
            )
        } else {
            viewModel.favoriteRepository.loadFavoriteInfo()
        }
        // A null result becomes an empty list, so both flows are still emitted below.
        val list = favoriteInfo?.myCollectionInfoList
            ?.filter { it.hasLatLng() }
            .orEmpty()

        // distanceTo gives a Float that is widened to Double, and the provider name only labels
        // each Location. mapNotNull drops any favorite that toWantToGoSpot turns into null.
        val pinItems = list.mapNotNull {
            val c = Location("network")
            val d = Location("network")
            c.latitude = centerLat
            c.longitude = centerLng
            d.latitude = it.latLng?.latitude ?: 0.0
            d.longitude = it.latLng?.longitude ?: 0.0
            val computedDistance = c.distanceTo(d).toDouble()

            var toWantToGoSpot: MapPinItem? = null
            val item = it.toWantToGoSpot(computedDistance)
            if (item != null) toWantToGoSpot = item
            toWantToGoSpot
        }
        // Remote results go through limitPins, while local favorites are kept as loaded.
        val uniqueItems =
            if (!useLocal) MainMapViewModel.limitPins(pinItems)
            else pinItems

        viewModel.useLocalResults = useLocal
        val representative = uniqueItems.firstOrNull()
        // An empty result sends null to pinsFlow rather than an empty list.
        val singleItemList = if (representative != null) listOf(representative) else null
        viewModel.pinsFlow.emit(singleItemList)
        viewModel.favoritesFlow.emit(uniqueItems)
    }

    private suspend fun runMemos() {
        viewModel.queryFlow.emit(query)
        if (position != null) {
            val category = MemoCategory(query, position)
            viewModel.categoryFlow.emit(category)
        }

        val centerLat = position?.target?.latitude ?: 0.0
        val centerLng = position?.target?.longitude ?: 0.0
        val radius = if (position == null) 0.0
        else ScaleTable.scaleForSpeed(position.zoom) / 1000.0
        val memoSearch = if (!useLocal) {
            viewModel.memoRepository.uploadMemo(
                radius = radius.toString(),
                lat = centerLat.toString(),
                lng = centerLng.toString(),
            )
        } else {
            viewModel.memoRepository.uploadMemo()
        }
        // Memos lacking a place, latitude or longitude are dropped, and map then keeps one pin per
        // remaining memo.
        val list = memoSearch.memoInfo
            .filter { it.place?.lat != null && it.place!!.lng != null }

        val pinItems = list.map {
            val c = Location("network")
            val d = Location("network")
            c.latitude = centerLat
            c.longitude = centerLng
            d.latitude = it.place?.lat?.toDouble() ?: 0.0
            d.longitude = it.place?.lng?.toDouble() ?: 0.0
            val computedDistance = c.distanceTo(d).toDouble()
            it.toMemoSpot(computedDistance)
        }
        // Unlike favorites, memo pins are limited whether the results are local or remote.
        val uniqueItems = MainMapViewModel.limitMemoPins(pinItems)

        viewModel.useLocalResults = useLocal
        val representative = uniqueItems.firstOrNull()
        val singleItemList = if (representative != null) listOf(representative) else null
        viewModel.pinsFlow.emit(singleItemList)
        viewModel.favoritesFlow.emit(uniqueItems)
    }
}
