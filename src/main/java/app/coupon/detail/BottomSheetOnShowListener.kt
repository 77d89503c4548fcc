/*
 * Two show listeners that, once a BottomSheetDialog is shown, find its design_bottom_sheet view
 * and set that view's BottomSheetBehavior to STATE_EXPANDED; the first also sets two fields and
 * makes one call on the behavior before expanding.
 */
package app.coupon.detail

import android.content.DialogInterface
import android.view.View
import com.appsflyer.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * DialogやBottomSheetを出すときに使用するリスナ
 */
object BottomSheetOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The unchecked cast throws if the listener is attached to any other dialog type or is
        // called with null.
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        // If the sheet view isn't found, behavior stays null and the apply block is skipped, so
        // the dialog keeps its default state.
        val behavior = if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet)
        } else null
        behavior?.apply {
            J = true
            K(true)
            K = true
            M(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}

/**
 * Only updates the bottom sheet's state once the dialog is shown.
 */
object BottomSheetStateOnShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        val d = di as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).M(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
