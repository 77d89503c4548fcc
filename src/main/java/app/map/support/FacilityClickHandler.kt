/*
 * When a facility in the main map's bottom sheet is tapped, it records the tap, logs the
 * facility's name and id, and navigates to the destination that RouteDetailUtils builds for that
 * facility.
 */
package app.map.support

import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

/** Opens the facility's details; every kind behaves the same. */
class FacilityClickHandler(
    private val fragment: MainMapBottomSheetFragment,
    private val facility: Facility,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        AppContextHolder.record(fragment, facility, view)
        val facility = facility
        MainMapBottomSheetFragment.logTapMapSpotDetail(facility.name, facility.facilityId)
        val spotPlace = RouteDetailUtils.facilityDetailAction(facility)
        fragment.findNavController().navigate(spotPlace)
    }
}
