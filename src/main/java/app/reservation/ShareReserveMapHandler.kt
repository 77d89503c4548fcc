/*
 * Routes the share reserve map fragment's UI callbacks through one function type, with caseIndex
 * fixed at construction choosing the branch and argP1 cast to that branch's expected type.
 * Branches handle marker taps, facility search results, reset and quit buttons, the quit dialog's
 * answer and saving the current camera spot. Several branches call resetMapState and record what
 * they change into fragment.arguments, under keys that ShareReserveMapSetup reads back when the
 * map is set up again.
 */
package app.reservation

import android.view.View
import app.core2.EventSender
import app.category.ScaleTable
import app.dialogs.AlertButton
import app.ui7.AppContextHolder
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import zallato.`fun`.myroute.adapter.map.MapPinItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult

class ShareReserveMapHandler(private val fragment: ShareReserveMapFragment, private val caseIndex: Int) : (Any?) -> Unit {
    /**
     * Each branch casts argP1 without checking, so passing the wrong type for the chosen branch
     * throws ClassCastException.
     */
    override fun invoke(argP1: Any?) {
        when (caseIndex) {
            0 -> {
                // The marker's tag must hold a MapPinItem whose data is a Facility; otherwise the
                // casts here and below throw.
                val marker = argP1 as Marker
                val pin = marker.tag as MapPinItem
                val vm = fragment.viewModel
                vm.onPinClicked(pin)
                // The previous marker's icon is refreshed while selectedMarker still refers to it,
                // then the new marker's icon, and only then is the selection replaced.
                fragment.selectedMarker?.let { fragment.updateMarkerIcon(it) }
                fragment.updateMarkerIcon(marker)
                fragment.selectedMarker = marker
                // Keeps the chosen facility id in the arguments; the else branch clears it again.
                fragment.arguments?.putString("facilityId", (pin.data as Facility).facilityId)
                // Moves the camera to the pin at the current zoom, and onPinCameraMoved runs once
                // that move finishes; with no map or camera position nothing moves and the
                // callback never runs, while a null mapFragment throws.
                fragment.mapFragment!!.googleMap?.currentPosition?.let { pos ->
                    fragment.mapFragment!!.animateToPoint(
                        pin.pos,
                        pos.zoom,
                        callback = GoogleMap { fragment.onPinCameraMoved(pin, pos) },
                    )
                }
                Unit
            }
            1 -> {
                // Selects a marker without notifying the view model or moving the camera, unlike
                // the branch above.
                val marker = argP1 as Marker
                fragment.updateMarkerIcon(marker)
                fragment.selectedMarker = marker
                Unit
            }
            2 -> {
                val query = argP1 as SearchResult
                // Clears the current map state before searching, and the query is searched with
                // the company code from the nav args.
                fragment.resetMapState()
                val vm = fragment.viewModel
                val accountId = fragment.navArgs.mobility.bizCompanyCd
                vm.searchFacilities(query, accountId)
                // Stored under peltaRiaData so that ShareReserveMapSetup re-runs or skips this
                // search and centres on query.latLng at zoom 13 when the view is built again.
                fragment.arguments?.putParcelable("peltaRiaData", query)
                Unit
            }
            3 -> {
                val view = argP1 as View
                AppContextHolder.logEvent(fragment, view)
                fragment.resetMapState()
                Unit
            }
            4 -> {
                val view = argP1 as View
                AppContextHolder.logEvent(fragment, view)
                fragment.showQuitReserveDialog()
                Unit
            }
            5 -> {
                val clicked = argP1 as AlertButton
                // Only the positive button resets and navigates back; any other button leaves the
                // screen as it is.
                if (clicked == AlertButton.Positive) {
                    fragment.resetMapState()
                    EventSender.findController(fragment).goBack()
                }
                Unit
            }
            else -> {
                // Reached for any caseIndex other than 0 to 5, including negative values.
                val view = argP1 as View
                AppContextHolder.logEvent(fragment, view)
                fragment.resetMapState()
                fragment.mapFragment!!.googleMap?.currentPosition?.let { pos ->
                    val coords = pos.target
                    // Saves the camera centre as the spot; latitude and longitude go as strings,
                    // and the zoom is turned into a scale by ScaleTable.
                    fragment.viewModel.saveSpot(
                        lat = coords.latitude.toString(),
                        lng = coords.longitude.toString(),
                        scale = ScaleTable.scaleForSpeed(pos.zoom),
                        bizCompanyCd = fragment.navArgs.mobility.bizCompanyCd,
                        companyCodeInfo = fragment.navArgs.companyCodeInfo,
                        consSeqNo = fragment.navArgs.consSeqNo,
                    )
                    // Replaces the mobility argument with one holding only the company code and
                    // the camera centre, so a rebuild starts from this spot.
                    fragment.arguments?.putParcelable(
                        "mobility",
                        Mobility(
                            bizCompanyCd = fragment.navArgs.mobility.bizCompanyCd,
                            locationLat = coords.latitude.toString(),
                            locationLon = coords.longitude.toString(),
                        ),
                    )
                    // Clears facilityId and stores the zoom as text, e.g. 14.5f becomes "14.5",
                    // which ShareReserveMapSetup parses back with toFloat as the default zoom for
                    // loadSavedSpot.
                    fragment.arguments?.putString("facilityId", null)
                    fragment.arguments?.putString("zoomLevel", pos.zoom.toString())
                }
                Unit
            }
        }
    }
}
