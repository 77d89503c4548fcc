/*
 * Handles a dialog button click for a facility: it records the click arguments, maps the facility
 * to a mobility value and opens a reservation from the given view.
 */
package app.map.support

import android.content.DialogInterface
import android.view.View
import app.content.MobilityNavigator
import app.tracking.CallTracker
import app.ui7.FacilityMapper
import zallato.`fun`.myroute.data.entity.map.Facility

class FacilityDialogAction(
    private val site: View,
    private val shelf: Facility,
    private val gap: Int,
) : (DialogInterface, Int) -> Unit {
    /**
     * Each gap value takes the same path, and the button index in part is only recorded, so it
     * does not change the outcome.
     */
    override operator fun invoke(bag: DialogInterface, part: Int) {
        when (gap) {
            0 -> {
                CallTracker.record(arrayOf<Any?>(site, shelf, bag, part))
                MobilityNavigator.openReservation(
                    site,
                    FacilityMapper.toMobility(shelf)
                )
            }

            else -> {
                CallTracker.record(arrayOf<Any?>(site, shelf, bag, part))
                MobilityNavigator.openReservation(
                    site,
                    FacilityMapper.toMobility(shelf)
                )
            }
        }
    }
}
