/*
 * Turns a tap on a facility in FacilityDetailFragment into a no-argument callback whose behaviour
 * is fixed by mode. Mode 0 opens the station link detail from the facility's id, name and trsType.
 * Every other mode sends a BusStatusRequest built from the facility through the fragment's
 * EventSender. Both branches then pass an event key, the facility name and the facility id to
 * EventLogger.
 */
package app.map.support

import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment
import util.navigateToMyStationLinkDetail
import app.ui8.EventLogger
import app.core2.EventSender

class FacilityDetailAction(
    private val fragment: FacilityDetailFragment,
    private val facility: Facility,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // With a null trsType no navigation happens, but the timetable event below is
                // still logged.
                facility.trsType?.let { trsType ->
                    fragment.navigateToMyStationLinkDetail(
                        facility.facilityId,
                        facility.name,
                        trsType
                    )
                }
                EventLogger.logEventWithId("tap_mobility_detail_timetable", facility.name, facility.facilityId)
            }

            else -> {
                // The request's trsType comes from facility.type, not from facility.trsType as in
                // mode 0.
                EventSender.forFragment(fragment).send(
                    BusStatusRequest(
                        nodeId = facility.facilityId,
                        spotName = facility.name,
                        trsType = facility.type,
                        spotLat = facility.lat,
                        spotLng = facility.lng
                    )
                )
                EventLogger.logEventWithId("tap_mobility_detail_busstatus", facility.name, facility.facilityId)
            }
        }
    }
}
