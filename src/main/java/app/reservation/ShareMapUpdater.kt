/*
 * Applies values emitted by the share-reservation view model to the map screen, with the integer
 * variant choosing which kind of value is expected. Variant 0 redraws the pins and frames the
 * camera around them. Variant 1 shows bicycle port details in the header list, and variant 2
 * replaces that list for the selected map item. Any other variant copies a search query into the
 * search view. Values arrive as Any? and are cast unchecked, so the caller must pair each variant
 * with the matching flow.
 */
package app.reservation

import ui.binding.SearchScreenBindingBase
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.google.firebase.perf.metrics.h_2
import app.map2.MapPinItem
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import map.camera.CameraPositionCallback
import app.map3.MapItem
import app.route.search.MapPin
import app.map3.PlainPin
import app.campaign.MultiTypeAdapter
import app.dispatch6.DismissAction
import app.accountsetup.DispatchAction
import app.draw.ObjectHolder

class ShareMapUpdater(
    private val variant: Int,
    private val fragment: ShareReserveMapFragment,
) {
    /**
     * Null values are ignored in variants 0 to 2, but the search-query branch passes a null
     * straight to setQuery.
     */
    suspend fun update(item: Any?) {
        when (variant) {
        0 -> {
            val pins = item as List<MapPinItem>?
            if (pins != null) {
                // debug log of the received value
                pins.toString()
                h_2.D(arrayOf<Any>())
                val mapFragment = fragment.mapFragment!!
                // Markers are cleared before the empty check, so an empty list leaves the map
                // without pins and does not move the camera.
                mapFragment.clearMarkers()
                if (pins.isNotEmpty()) {
                    var location = pins[0].pos
                    // The view model's current selection, if any, is re-selected on the map and
                    // also handed to addMarkers along with the new pins.
                    val currentSelected = fragment.viewModel.pinState.selected.value as MapPinItem?
                    if (currentSelected != null) {
                        mapFragment.selectPin(currentSelected)
                    }
                    mapFragment.addMarkers(pins, currentSelected, BenefitReserveController(fragment, 1))
                    // After the loop, count equals pins.size and location is the last pin's
                    // position. For example, a single port gives count 1 and location pins[0].pos,
                    // which leads to a direct move rather than a bounds animation.
                    var count = 0
                    val boundsBuilder = LatLngBounds.builder()
                    for (pin in pins) {
                        count++
                        location = pin.pos
                        boundsBuilder.include(location)
                    }
                    // A single pin makes the camera jump straight to it. The view model is then
                    // told of a zoom-17 position at that point, but only when the map already
                    // exists and has a camera position.
                    if (count == 1) {
                        mapFragment.moveToLatLng(location, false)
                        val camera = mapFragment.googleMap
                        if (camera != null && camera.cameraPosition != null) {
                            val cameraPosition = CameraPosition.builder()
                                .target(location)
                                .zoom(17.0f)
                                .build()
                            fragment.viewModel.onCameraMoved(cameraPosition)
                        }
                    } else if (count > 1) {
                        // With several pins, the camera animates to the box that contains all of
                        // them, and the DispatchAction receives the same bounds.
                        val bounds = boundsBuilder.build()
                        mapFragment.animateToBounds(
                            bounds,
                            ObjectHolder(
                                DispatchAction(13, fragment, bounds)
                            )
                        )
                    }
                    // The camera listener is created only while the fragment holds none, so later
                    // pin lists reuse the stored callback instead of building another.
                    if (fragment.peltaRiaData == null) {
                        fragment.peltaRiaData = CameraPositionCallback(
                            fragment,
                            1
                        )
                        val googleMap = mapFragment.googleMap
                        if (googleMap != null) {
                            googleMap.setCameraListener(fragment.peltaRiaData)
                        }
                    }
                }
            }
        }
        1 -> {
            val mapItemDetail = item as BicyclePortInfo?
            if (mapItemDetail != null) {
                mapItemDetail.toString()
                h_2.D(arrayOf<Any>())
                (fragment.binding as SearchScreenBindingBase).headerBinding.recyclerView.setAdapter(
                    MultiTypeAdapter(
                        mapItemDetail,
                        BikeSharePortInfoInflater,
                        Alignment(fragment, 1)
                    )
                )
            }
        }
        2 -> {
            val currentState = item as MapItem?
            if (currentState != null) {
                // Only MapPin and PlainPin are handled here; any other MapItem subtype leaves the
                // screen unchanged.
                when (currentState) {
                    is MapPin -> {
                        currentState.toString()
                        h_2.D(arrayOf<Any>())
                        fragment.bottomSheetBehavior.M(4)

                        val recyclerView = (fragment.binding as SearchScreenBindingBase).headerBinding.recyclerView
                        // Only service code "104" gets a facility adapter. For any other code the
                        // adapter is set to null, which leaves the header list empty.
                        val adapter = if (fragment.navArgs.serviceCode == "104") {
                            MultiTypeAdapter(
                                currentState.facility, PlainInflater,
                                DismissAction(25, currentState.facility, fragment)
                            )
                        } else {
                            null
                        }
                        recyclerView.setAdapter(adapter)
                    }
                    is PlainPin -> {
                        // Unlike the MapPin branch, this branch does not change the bottom sheet
                        // state before replacing the list.
                        val facility = currentState.facility
                        val recyclerView = (fragment.binding as SearchScreenBindingBase).headerBinding.recyclerView
                        val adapter = if (facility == null) {
                            // A PlainPin without a facility gets an adapter built with
                            // ActionButton and no action, whatever the service code.
                            MultiTypeAdapter(0, ActionButton, null)
                        } else if (fragment.navArgs.serviceCode == "104") {
                            MultiTypeAdapter(
                                facility, PlainInflater,
                                DismissAction(25, facility, fragment)
                            )
                        } else {
                            null
                        }
                        recyclerView.setAdapter(adapter)
                    }
                }
            }
        }
        else -> {
            // setQuery with submit set to false only updates the search text and does not fire a
            // query submission.
            val i = item as String?
            (fragment.binding as SearchScreenBindingBase).searchView.setQuery(i, false)
        }
        }
    }
}
