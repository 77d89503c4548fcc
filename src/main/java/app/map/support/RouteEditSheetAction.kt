/*
 * A no-argument action whose work is picked by caseId. Case 0 builds h_2 from the Google map and
 * hands it both to the bottom sheet's w and to a layout listener on mapSpotInfo's parent. Case 1
 * passes STATE_COLLAPSED to the behaviour's M. Any other id calls navigateToAuth with 3.
 */
package app.map.support

import android.view.View
import auth2.navigateToAuth
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.h_2
import zallato.`66`.RouteEditFragment
import sheet.BottomSheetLayoutListener
import ui.binding.CardActionsBinding

class RouteEditSheetAction(
    private val routeEditFragment: RouteEditFragment,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            0 -> {
                // googleMap!! and binding!! throw NullPointerException if the map or binding isn't
                // ready yet, so case 0 must run after both exist.
                val mapView = routeEditFragment
                    .baseMapFragment
                    .googleMap!!
                val bottomSheetBehavior = routeEditFragment.bottomSheetBehavior
                // This cast throws ClassCastException if the fragment's binding is of any other
                // type.
                val mapSpotInfo = (routeEditFragment
                    .binding!! as CardActionsBinding).headerBinding.mapSpotInfo

                val bottomSheetCallback = h_2(mapView)
                // The cast fails if mapSpotInfo has no parent, for example when it is detached.
                val parent = mapSpotInfo.parent as View
                bottomSheetBehavior.w(bottomSheetCallback)
                // The listener gets the same h_2 instance given to w above, so both share one
                // object.
                parent.addOnLayoutChangeListener(
                    BottomSheetLayoutListener(1, bottomSheetCallback, mapSpotInfo)
                )
            }

            1 -> {
                val bottomSheetBehavior = routeEditFragment.bottomSheetBehavior
                bottomSheetBehavior.M(BottomSheetBehavior.STATE_COLLAPSED)
            }

            else -> {
                routeEditFragment.navigateToAuth(3)
            }
        }
    }
}
