/*
 * Turns values from several main-map flows into UI updates, picking the handling by the mode fixed
 * at construction. Mode 0 sets the toolbar background, 1 shows pins and adjusts the camera, and 2
 * reports the selected pin and clears an empty selection. Mode 3 opens the spot registration
 * dialog, and any other mode restores the search query text. Each mode casts value to the type it
 * expects, so an instance must collect only a flow of that type or emit throws. Mode 2 keeps the
 * last reported key in fragment.searchText, and that state outlives any single emission.
 */
package app.map.support

import analytics.AnalyticsEvent
import androidx.navigation.fragment.findNavController
import animation.CommonHelpers
import app.map2.MapPinItem
import app.navigation.args.ActionGlobalToMySpotRegistrationDialog
import app.rank.SpotPlace
import app.spot.PoiSearch
import app.ticket.data2.MapScreenState
import app.ui7.CameraUpdates
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlinx.coroutines.flow.FlowCollector
import logging.PerfLogger
import myroute.data.GoogleMapInfo
import tracking.logViewWithLocation

/**
 * Common flow collection logic for [MainMapFragment].
 * All collectors are managed here and switched by [mode].
 */
class MainMapCollector(
    private val mode: Int,
    private val fragment: MainMapFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(mode) {
            0 -> {
                val state = value as MapScreenState
                if(state.isHeaderOpaque) {
                    fragment.binding!!.toolbar.setBackgroundColor(fragment.requireContext().getColor(R.color.white))
                } else {
                    fragment.binding!!.toolbar.setBackgroundColor(fragment.requireContext().getColor(R.color.transparent))
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val newPins = value as List<MapPinItem>
                if(newPins.isNotEmpty()) {
                    logViewWithLocation(AnalyticsEvent.APP_MAP_PIN)
                }
                // Captured before showPins so the camera can be sent back to this target and zoom
                // afterwards.
                var center = fragment.mapFragment!!.googleMap?.currentCameraPosition()
                @Suppress("UNCHECKED_CAST")
                val prevPins = fragment.mapViewModel.pinState.selectedPins.value as List<MapPinItem>?
                val previousPin = prevPins?.firstOrNull()

                fragment.mapFragment!!.showPins(newPins, previousPin)
                val firstPin = newPins.firstOrNull()
                val firstPinData = firstPin?.data
                // Only the first new pin decides the camera handling; an empty list skips this
                // branch.
                if(firstPinData is PoiSearch || firstPinData is Facility) {

                    // Keeps the current zoom and falls back to 17 when the map or camera position
                    // is null.
                    val zoom = fragment.mapFragment!!.googleMap?.currentCameraPosition()?.zoom
                    // With no previous selection the camera stays put and cameraMoved is not set.
                    previousPin?.position?.let {
                        fragment.mapFragment!!.googleMap?.moveCamera(
                            CameraUpdates.newLatLngZoom(it, zoom ?: 17.0f)
                        )
                        fragment.mapFragment!!.viewModel.setCameraMoved(true)
                    }
                } else if(!fragment.mapViewModel.initialCameraMove && center != null) {
                    fragment.mapFragment!!.animateToPoint(center.target, center.zoom)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val selection = value as List<MapPinItem>?
                if(!selection.isNullOrEmpty()) {
                    val firstPin = selection.firstOrNull()
                    if(firstPin != null) {
                        val spotPoint = firstPin.data
                        val categoryId = firstPin.categoryId

                        // Category "61000" or "61010" gets its own event name; any other id,
                        // including null, gives "map_spot_pin".
                        val eventName = when(categoryId) {
                            "61000" -> "map_spot_asian_games_pin"
                            "61010" -> "map_spot_asian_para_games_pin"
                            else -> "map_spot_pin"
                        }

                        // True only for VelraTiaContentInfo, which keeps the casts in calcName and
                        // calcPlaceId valid.
                        val isMainCategory = spotPoint is VelraTiaContentInfo
                        val name = calcName(isMainCategory, spotPoint)
                        val placeId = calcPlaceId(isMainCategory, spotPoint)
                        // For example, placeId "abc" and name "Park" give "map_spot_pin:abc:Park",
                        // and a null id gives "map_spot_pin:null:Park". When both are null or
                        // empty, the key falls back to coordinates, as in
                        // "map_spot_pin:35.0,139.0".
                        val dataKey = if(!placeId.isNullOrEmpty() || !name.isNullOrEmpty()) {
                            eventName + ":" + placeId + ":" + name
                        } else {
                            eventName + ":" + firstPin.pos.latitude + "," + firstPin.pos.longitude
                        }

                        // A key equal to the last reported one skips the metric, so repeated
                        // emissions of the same selection report once.
                        if(dataKey != fragment.searchText) {
                            val params = mapOf(
                                "title" to name,
                                "ID" to placeId
                            )
                            params.toString()
                            CommonHelpers.reportMetric(
                                PerfLogger.instance,
                                arrayOf<Any>(),
                                eventName,
                                params
                            )
                            fragment.searchText = dataKey
                        }
                    }
                } else {
                    // A null or empty selection clears the map's pin selection and resets
                    // searchText, so the next selection reports even if it is the same pin.
                    fragment.mapFragment!!.apply {
                        PerfLogger.instance.i()
                        pinManager?.clearSelection()
                    }
                    fragment.searchText = null
                }
            }
            3 -> {
                // Null emissions are ignored, including the null written below.
                val action = value as SearchResult?
                if(action != null) {
                    val directions = ActionGlobalToMySpotRegistrationDialog(action)
                    fragment.findNavController().navigate(directions)
                    // Resetting to null after navigating keeps the same result from opening the
                    // dialog again when it is re-collected.
                    fragment.mapViewModel.registrationSpot.set(null)
                }
            }
            else -> {
                // Sets the text without submitting it, then marks the query as restored on the
                // view model.
                val searchText = value as String
                fragment.binding!!.searchView.setQuery(searchText, false)
                fragment.mapViewModel.searchQueryRestored = true
            }
        }
    }

    /** Display name of the spot behind a pin, reported with the pin event. */
    private fun calcName(isMainCategory: Boolean, data: Any?): String? = when {
        // isMainCategory must only be true for VelraTiaContentInfo, or this cast throws.
        isMainCategory -> (data as VelraTiaContentInfo).facilityName
        // Checks run in order and the first matching type wins; unmatched data yields an empty
        // string.
        data is SpotPlace -> data.name
        data is SearchResult.PlaceItem -> data.place.name
        data is Facility -> data.name
        data is GoogleMapInfo -> data.name
        data is Memo -> data.title
        else -> ""
    }

    /** Identifier of the spot behind a pin, reported with the pin event. */
    private fun calcPlaceId(isMainCategory: Boolean, data: Any?): String? = when {
        // Uses the same type order as calcName, so the name and id come from the same branch.
        isMainCategory -> (data as VelraTiaContentInfo).placeId
        data is SpotPlace -> data.id
        data is SearchResult.PlaceItem -> data.place.id
        data is Facility -> data.facilityId
        data is GoogleMapInfo -> data.placeId
        data is Memo -> data.id
        else -> ""
    }
}
