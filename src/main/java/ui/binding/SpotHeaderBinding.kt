package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.toyota.myroute.R

/** The header row of the spot search results (item_spot_search_result_header): its root and its traffic text. */
class SpotHeaderBinding(@JvmField val rootLayout: ViewGroup, @JvmField val trafficText: TextView) {
    val rootView: View get() = rootLayout

    companion object {
        @JvmStatic
        fun inflateSearchHeader(inflater: LayoutInflater, parent: ViewGroup?): SpotHeaderBinding {
            val view = inflater.inflate(R.layout.item_spot_search_result_header, parent, false) as ViewGroup
            return SpotHeaderBinding(view, view.requireViewById(R.id.traffic_text))
        }
    }
}
