package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.toyota.myroute.R

/** The header row of the spot search results (item_spot_search_result_header): its root and its traffic text. */
class SpotHeaderBinding(@JvmField val rootLayout: ViewGroup, @JvmField val trafficText: TextView) {
    val rootView: View get() = rootLayout
    val root: View get() = rootLayout

    /** The area top's section header (item_event_spot_list_header_row) shows its title in the same text. */
    val headerText: TextView get() = trafficText

    companion object {
        @JvmStatic
        fun inflateSearchHeader(inflater: LayoutInflater, parent: ViewGroup?): SpotHeaderBinding {
            val view = inflater.inflate(R.layout.item_spot_search_result_header, parent, false) as ViewGroup
            return SpotHeaderBinding(view, view.requireViewById(R.id.traffic_text))
        }

        @JvmStatic
        fun inflateEventHeader(inflater: LayoutInflater, parent: ViewGroup?): SpotHeaderBinding {
            val view = inflater.inflate(R.layout.item_event_spot_list_header_row, parent, false) as ViewGroup
            return SpotHeaderBinding(view, view.requireViewById(R.id.traffic_text))
        }
    }
}
