/*
 * Click action for a facility pinned in the map bottom sheet. switchId 0 opens the facility's
 * timetable, and any other value opens its bus operation detail. Both paths log an analytics event
 * with the facility name and id.
 */
package app.map.support

import androidx.navigation.fragment.findNavController
import app.route.search.MapPinInfo
import app.ui7.navigateToMyStationLinkDetail
import app.ui8.EventLogger
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

class MapBottomSheetAction(
    private val fragment: MainMapBottomSheetFragment,
    private val data: MapPinInfo,
    private val switchId: Int
) : () -> Unit {
    private fun navigateToBusStatus() {
        val currentFacility: MapPinInfo = this.data
        val facilityId = currentFacility.facilityId
        // A missing name or TRS type becomes an empty string, so the action receives non-null
        // text. Coordinates are passed as decimal strings, for example 35.68 becomes "35.68".
        val facilityName = currentFacility.facilityName ?: ""
        val trsType = currentFacility.trsFacilityType ?: ""
        val latLng = currentFacility.latLng

        val action = ActionMapToLinkDetailBusOperation(
            facilityId,
            facilityName,
            trsType,
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
        fragment.findNavController().navigate(action)
        EventLogger.logEventWithId("tap_map_mobility_busstatus", facilityName, facilityId)
    }

    private fun navigateToTimetable() {
        val target: MapPinInfo = this.data
        val facilityId: String = target.facilityId
        val facilityName: String = target.facilityName ?: ""
        val trsType: String? = target.trsType
        // Without a trsType no navigation happens, but the tap is still logged.
        if (trsType != null) {
            navigateToMyStationLinkDetail(fragment, facilityId, facilityName, trsType)
        }
        EventLogger.logEventWithId("tap_map_mobility_timetable", facilityName, facilityId)
    }

    override fun invoke() {
        when (switchId) {
            0 -> navigateToTimetable()
            else -> navigateToBusStatus()
        }
    }
}
