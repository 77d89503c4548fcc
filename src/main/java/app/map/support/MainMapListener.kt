/*
 * Sets up the main map once it has loaded. It installs a selection callback, starts three
 * collectors on the view model's map state, listens for a navigation result, and consumes one-shot
 * data left as default arguments on the map destination. The collectors draw markers, bike ports
 * and route polylines, and they run in the view lifecycle scope, so they end when the view is
 * destroyed. Long presses pass their coordinates to the view model. None of this setup happens if
 * the fragment's map child is missing at load time.
 */
package app.map.support

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.map2.MapPinItem
import app.ui8.observeNavResult
import com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback
import com.google.android.gms.maps.GoogleMap.OnMapLongClickListener
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import kotlinx.coroutines.launch
import ticket.PortInfo

class MainMapListener(private val mapFragment: MainMapFragment) : OnMapLoadedCallback,
    OnMapLongClickListener {

    override fun onMapLoaded() {
        // If the map child is null when the map loads, no callback or collector is installed, and
        // later state changes are not drawn.
        mapFragment.mapFragment?.let { fragment ->
            fragment.selectionCallback = MainMapClickHandler(mapFragment, 2)
            // Each of the three collectors watches one state field. A null field leaves the map as
            // it is, an empty list clears that layer, and a non-empty list replaces it.
            mapFragment.viewLifecycleOwner.lifecycleScope.launch {
                mapFragment.mapViewModel.mapState.collectWith(
                    MapFlowCollector(mapFragment) { state ->
                        state.markers?.let { markers ->
                            if (markers.isEmpty()) {
                                mapFragment.mapFragment?.clearMarkers()
                            } else {
                                mapFragment.mapFragment?.setMapMarkers(markers)
                            }
                        }
                    }
                )
            }
            mapFragment.viewLifecycleOwner.lifecycleScope.launch {
                mapFragment.mapViewModel.mapState.collectWith(
                    MapFlowCollector(mapFragment) { state ->
                        state.selectedBikePorts?.let { bikePorts ->
                            if (bikePorts.isEmpty()) {
                                mapFragment.mapFragment?.clearBikePortMarkers()
                            } else {
                                mapFragment.mapFragment?.setBikePortMarkers(
                                    bikePorts
                                )
                            }
                        }
                    }
                )
            }
            mapFragment.viewLifecycleOwner.lifecycleScope.launch {
                mapFragment.mapViewModel.mapState.collectWith(
                    MapFlowCollector(mapFragment) { state ->
                        state.selectedTrainBusRoute?.let { routes ->
                            if (routes.isEmpty()) {
                                mapFragment.mapFragment?.clearRouteSectionPolylines()
                            } else {
                                mapFragment.mapFragment?.setRouteSectionPolylines(
                                    routes
                                )
                            }
                        }
                    }
                )
            }
            // Results posted under this key for the map destination go to a click handler created
            // with mode 3.
            mapFragment.observeNavResult(
                R.id.mapFragment,
                "PeltaRiaResultKey",
                MainMapClickHandler(mapFragment, 3)
            )

            // Data handed over to the map screen is stored as default arguments of its destination.
            val arguments =
                mapFragment.findNavController().graph.findNode(R.id.mapFragment)?.arguments
            // A missing node or an empty argument map skips all handoff processing.
            if (!arguments.isNullOrEmpty()) {
                val searchMapPinInfo: MapPinItem? =
                    arguments["LARGE_MAP_PIN_DATA"]?.let { argument ->
                        mapFragment.mapViewModel.clearSelection()
                        // clearSelection runs as soon as the pin entry exists, before the cast. A
                        // defaultValue that is null or not a MapPinItem makes the cast throw.
                        argument.defaultValue as MapPinItem
                    }
                searchMapPinInfo?.let { mapPinItem ->
                    val argument = arguments["LARGE_MAP_SPOT_NAME"]
                    val spotName = argument?.defaultValue as String?
                    mapFragment.mapViewModel.handleCameraMoved(
                        mapPinItem,
                        spotName
                    )
                    // The non-null assertion depends on the map child still being there, as it was
                    // when the map loaded.
                    mapFragment.mapFragment!!.animateToLatLng(
                        mapPinItem.pos,
                        focusBelow = false
                    )
                    // Both entries are removed after use, so a later map load does not move the
                    // camera to the same pin again.
                    mapFragment.findNavController().graph.findNode(R.id.mapFragment)
                        ?.removeArgument("LARGE_MAP_PIN_DATA")
                    mapFragment.findNavController().graph.findNode(R.id.mapFragment)
                        ?.removeArgument("LARGE_MAP_SPOT_NAME")
                }
                val bikePortFacilityInfo: PortInfo? =
                    arguments["BIKE_PORT_DATA"]?.let { argument ->
                        mapFragment.mapViewModel.clearSelection()
                        argument.defaultValue as PortInfo
                    }
                // The port is passed to clearPayFlag and its entry is removed, so the same port is
                // handled only once.
                bikePortFacilityInfo?.let { port ->
                    mapFragment.mapViewModel.clearPayFlag(port)
                    mapFragment.findNavController().graph.findNode(R.id.mapFragment)
                        ?.removeArgument("BIKE_PORT_DATA")
                }
            }
        }
    }

    /**
     * The view model decides what a long press at these coordinates does.
     */
    override fun onMapLongClick(latLng: LatLng) {
        mapFragment.mapViewModel.handleMapLongClick(latLng!!)
    }
}
