/*
 * Inflates the car share date selection layout and holds its title bar binding, date areas, date
 * texts and station button for the fragment to fill.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.progress.PlayerControlBinding
import jp.co.toyota.myroute.R

/**
 * View binding of fragment_car_share_reserve_date_select: the title bar (the common bar header's binding), the pick-up
 * and return date areas with their dates, and the station select button.
 */
class FragmentCarShareReserveDateSelectBinding private constructor(
    val root: View,
    val titleBar: PlayerControlBinding,
    val pickUpDateArea: View,
    val pickUpDate: TextView,
    val returnDateArea: View,
    val returnDate: TextView,
    val selectStationBtn: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCarShareReserveDateSelectBinding {
            // Inflating with attach false keeps root as the layout's own view. It is added to
            // parent afterwards only when asked, and a null parent adds nothing.
            val root = inflater.inflate(R.layout.fragment_car_share_reserve_date_select, parent, false)
            if (attachToParent) parent?.addView(root)
            // The title bar view found by id is wrapped in a PlayerControlBinding. The remaining
            // views come straight from requireViewById, which throws if one is missing.
            return FragmentCarShareReserveDateSelectBinding(
                root, PlayerControlBinding(root.requireViewById(R.id.titleBar)),
                root.requireViewById(R.id.pickUpDateArea), root.requireViewById(R.id.pickUpDate),
                root.requireViewById(R.id.returnDateArea), root.requireViewById(R.id.returnDate),
                root.requireViewById(R.id.selectStationBtn),
            )
        }
    }
}
