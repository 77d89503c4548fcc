/*
 * Shows or hides the reservation footer as the bottom sheet changes state, but only once the sheet
 * and footer heights together reach the given threshold.
 */
package app.reservation

import android.view.View
import android.widget.FrameLayout
import ui.binding.SearchScreenBindingBase
import com.google.android.material.bottomsheet.c_2
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment

class ShareSheetCallback(
    private val fragment: ShareReserveMapFragment,
    private val threshold: Int,
) : c_2() {
    override fun b(bottomSheet: View) {
    }

    override fun c(bottomSheet: View, newState: Int) {
        val root = (fragment.binding as SearchScreenBindingBase).footerBinding.root as FrameLayout
        // Below the threshold nothing changes. State 3 sets the footer GONE (8), state 4 sets it
        // VISIBLE (0), and other states keep its visibility.
        if (bottomSheet.height + root.height >= threshold) {
            if (newState != 3) {
                if (newState == 4) {
                    root.visibility = 0
                }
            } else {
                root.visibility = 8
            }
        }
    }
}
