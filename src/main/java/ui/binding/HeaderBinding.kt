package ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.co.toyota.myroute.R

/** The route edit's spot sheet (fragment_route_edit's bottomSheet): the sheet and the selected pin's list. */
class HeaderBinding(@JvmField val bottomSheet: View, @JvmField val list: RecyclerView) {
    companion object {
        @JvmStatic fun bind(view: View) = HeaderBinding(view, view.requireViewById(R.id.spotList))
    }
}
