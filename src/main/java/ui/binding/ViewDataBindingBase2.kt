package ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.route.model.Information

/** Views of item_bottom_sheet_bus_list (a line's operation information), and the Information that TrainRouteBinding binds. */
abstract class ViewDataBindingBase2(
    component: Any?,
    root: View,
    @JvmField val conditionText: TextView,
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val detailText: TextView,
    @JvmField val dateText: TextView,
    @JvmField val trainRouteText: TextView,
) : p6.k(component, root, 0) {
    @JvmField var section: Information? = null

    abstract fun setSection(section: Information?)
}
