/*
 * Inflates the reservation date bottom-sheet layout and wraps its root and six required child
 * views in a binding. It implements a three-argument function type, so it is called like a
 * function. Children are looked up in a fixed order, and the first one missing stops the lookups.
 */
package app.reservation

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.FragmentCarShareReserveDateBottomSheetBinding
import jp.co.toyota.myroute.R
import support.findChild

object BottomSheetInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarShareReserveDateBottomSheetBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCarShareReserveDateBottomSheetBinding {
        // Inflated with attachToRoot false so the returned view is the layout root; it is attached
        // below only on request.
        val view = inflater.inflate(
            R.layout.fragment_car_share_reserve_date_bottom_sheet,
            container,
            false
        )
        // When attachToParent is true, container must be non-null or the !! throws
        // NullPointerException.
        if (attachToParent) {
            container!!.addView(view)
        }
        // id of the view looked up last, reported when that view is missing
        var id = R.id.bottom_sheet_title
        // Each ?: return@run leaves only the run block, so a missing child falls through to the
        // throw below while id still names it; the return inside run exits invoke itself because
        // run is inline.
        run {
            val bottomSheetTitle = findChild<TextView>(view, id) ?: return@run
            id = R.id.cancel_btn
            val cancelBtn = findChild<TextView>(view, id) ?: return@run
            id = R.id.date_picker
            val datePicker = findChild<NumberPicker>(view, id) ?: return@run
            id = R.id.hour_picker
            val hourPicker = findChild<NumberPicker>(view, id) ?: return@run
            id = R.id.minutes_picker
            val minutesPicker = findChild<NumberPicker>(view, id) ?: return@run
            id = R.id.save_btn
            val saveBtn = findChild<TextView>(view, id) ?: return@run
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return FragmentCarShareReserveDateBottomSheetBinding(
                view as ConstraintLayout,
                bottomSheetTitle,
                cancelBtn,
                datePicker,
                hourPicker,
                minutesPicker,
                saveBtn
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
