package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R

/**
 * The view binding that the station search row (partial_mystation_search, [kind] 0), the memo creation form
 * (fragment_memo_creation, the kind its fragment passes) and the main map's bottom sheet (map_bottom_sheet_fragment,
 * kind 1, inflated here) and the route search's date sheet (kind 2) share: a root and the views of its layout, each read under the name its user gives it.
 */
class MapBottomSheetFragmentBinding private constructor(
    @JvmField val rootView: View,
    private val views: List<View>,
    @JvmField val kind: Int,
) {
    /** The station search row. */
    constructor(
        rootView: View, addressText: View, distanceText: View, icon: View, nameText: View,
        stationSearchDetail: View, stationSearchHeadName: View, stationSearchHeader: View,
    ) : this(rootView, listOf(addressText, distanceText, icon, nameText, stationSearchDetail, stationSearchHeadName, stationSearchHeader), 0)

    /** The memo creation form. */
    constructor(
        rootView: View, composeView: View, imageArea: View, noteArea: View, placesArea: View,
        titleArea: View, urlArea: View, urlPlacesTitleArea: View, kind: Int,
    ) : this(rootView, listOf(composeView, imageArea, noteArea, placesArea, titleArea, urlArea, urlPlacesTitleArea), kind)

    val root: View get() = rootView

    val addressText: View get() = views[0]
    val distanceText: View get() = views[1]
    val icon: View get() = views[2]
    val nameText: View get() = views[3]
    val stationSearchDetail: View get() = views[4]
    val stationSearchHeadName: View get() = views[5]
    val stationSearchHeader: View get() = views[6]

    val composeView: View get() = views[0]
    val imageArea: View get() = views[1]
    val noteArea: View get() = views[2]
    val placesArea: View get() = views[3]
    val titleArea: View get() = views[4]
    val urlArea: View get() = views[5]
    val urlPlacesTitleArea: View get() = views[6]

    val tabLayout: TabLayout get() = rootView.requireViewById(R.id.tab_layout)
    val contentList: RecyclerView get() = rootView.requireViewById(R.id.content_list)
    val emptyList: View get() = rootView.requireViewById(R.id.empty_list)
    val bottomSheetLayout: View get() = rootView.requireViewById(R.id.bottom_sheet_layout)
    /** The spot tab's list (the content list) and the ticket tab's list. */
    val spotRecyclerView: RecyclerView get() = contentList
    val ticketRecyclerView: RecyclerView get() = rootView.requireViewById(R.id.ticket_list)

    /** The route search's date sheet (fragment_search_date_bottom_sheet, kind 2): the date and time pickers, the date-only picker and its buttons. */
    val picker: DatePicker get() = rootView.requireViewById(R.id.picker)
    val timePicker: TimePicker get() = rootView.requireViewById(R.id.time_picker)
    val datePicker: DatePicker get() = rootView.requireViewById(R.id.date_picker)
    val nowButton: Button get() = rootView.requireViewById(R.id.now_button)
    val btnSave: View get() = rootView.requireViewById(R.id.btn_save)
    val btnCancel: View get() = rootView.requireViewById(R.id.btn_cancel)

    companion object {
        /** The main map's bottom sheet. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MapBottomSheetFragmentBinding {
            val view = inflater.inflate(R.layout.map_bottom_sheet_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return MapBottomSheetFragmentBinding(view, emptyList(), 1)
        }

        /** The layout of [kind]: 2 the route search's date sheet. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean, kind: Int): MapBottomSheetFragmentBinding {
            val view = inflater.inflate(R.layout.fragment_search_date_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(view)
            return MapBottomSheetFragmentBinding(view, emptyList(), kind)
        }
    }
}
