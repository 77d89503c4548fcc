/*
 * Fills the station search's result rows. createHolder inflates the row layout and checks each
 * required child view before building the binding and holder, and bind fills one holder from one
 * SearchStationDetail and wires its tap. The adapter's onCreateViewHolder and onBindViewHolder
 * only forward to these two companion functions, so another adapter can call them with its own
 * click handler. Every row uses the one layout, and the group heading is a part inside each row
 * that bind shows or hides per item.
 */
package app.facility.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.core2.setSingleClickListener
import app.core2.toTransportKind
import app.stationsearch.StationSearchHeaderViewHolder
import app.ui7.formatDistance
import jp.co.toyota.myroute.R
import ui.binding.MapBottomSheetFragmentBinding
import ui.stationsearch.diff.SearchStationDetail

/**
 * The station search's results (MultiViewTypeListAdapter's station search mode, moved out: that merged adapter hands
 * this mode to [createHolder] and [bind]): one row a station, its transport type's heading over the first of each type.
 */
class StationSearchListAdapter(config: DiffUtil.ItemCallback<SearchStationDetail>) :
    ListAdapter<SearchStationDetail, StationSearchHeaderViewHolder>(config) {

    /** A row's tap, with its item. */
    var onItemDetailClick: ((SearchStationDetail) -> Unit)? = null

    /**
     * viewType is ignored, so every row gets the same kind of holder. The heading sits inside each
     * row, not in a row of its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder(parent)

    /**
     * The handler's value is read at bind time and captured by the row's listener. Setting
     * onItemDetailClick later reaches only rows bound after that.
     */
    override fun onBindViewHolder(holder: StationSearchHeaderViewHolder, position: Int) = bind(holder, getItem(position), onItemDetailClick)

    companion object {
        fun createHolder(parent: ViewGroup): StationSearchHeaderViewHolder {
            // This mode needs eight views in `partial_mystation_search`, and the root must be a
            // `ConstraintLayout`. `forward_icon` must exist, but it is not passed into the
            // binding.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.partial_mystation_search, parent, false)
                // missingId is set to each id just before that id is looked up, so the exception
                // names the first view not found. For example, if addressText and distanceText
                // exist but forward_icon does not, the message names forward_icon.
                var missingId = R.id.addressText
                val optional: TextView? = ViewBindings.findChildViewById(view, R.id.addressText)
                if (optional != null) {
                    missingId = R.id.distanceText
                    val optional1: TextView? = ViewBindings.findChildViewById(view, R.id.distanceText)
                    if (optional1 != null) {
                        missingId = R.id.forward_icon
                        // forward_icon is only checked for presence; its view is not kept or
                        // passed on.
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.forward_icon) != null) {
                            missingId = R.id.icon
                            val optional3: ImageView? = ViewBindings.findChildViewById(view, R.id.icon)
                            if (optional3 != null) {
                                missingId = R.id.nameText
                                val optional4: TextView? = ViewBindings.findChildViewById(view, R.id.nameText)
                                if (optional4 != null) {
                                    missingId = R.id.station_search_detail
                                    val optional5: ConstraintLayout? =
                                        ViewBindings.findChildViewById(view, R.id.station_search_detail)
                                    if (optional5 != null) {
                                        missingId = R.id.stationSearchHeadName
                                        val optional6: TextView? =
                                            ViewBindings.findChildViewById(view, R.id.stationSearchHeadName)
                                        if (optional6 != null) {
                                            missingId = R.id.station_search_header
                                            val optional7: ConstraintLayout? =
                                                ViewBindings.findChildViewById(view, R.id.station_search_header)
                                            if (optional7 != null) {
                                                // The cast throws ClassCastException if the layout's
                                                // root is not a ConstraintLayout, even when all
                                                // eight views were found.
                                                val binding = MapBottomSheetFragmentBinding(
                                                    view as ConstraintLayout,
                                                    optional,
                                                    optional1,
                                                    optional3,
                                                    optional4,
                                                    optional5,
                                                    optional6,
                                                    optional7
                                                )
                                                return StationSearchHeaderViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric id
                // into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    missingId
                )))
        }

        // Each call sets a new listener capturing this item, so a recycled holder taps through to
        // the item it was last bound to.
        fun bind(stationSearchHolder: StationSearchHeaderViewHolder, item: SearchStationDetail, onItemDetailClick: ((SearchStationDetail) -> Unit)?) {
                val stationSearchHeader = stationSearchHolder.stationSearchHeader
                val binding = stationSearchHolder.binding
                val isHeader = item.isHeaderItem
                val detail = item.detail
                // The section header inside the row is shown only for items flagged as the first
                // of their group.
                stationSearchHeader.visibility = if (isHeader) View.VISIBLE else View.GONE

                // 種別ごとにタイトルとアイコンの反映
                detail.toTransportKind()?.let {
                    // The label and icon both come from the transport kind.
                    stationSearchHolder.stationSearchHeadName.text =
                        (binding.rootView as ConstraintLayout).context.getString(it.labelRes)
                    stationSearchHolder.icon.setImageResource(it.iconRes)
                } ?: run {
                    // When toTransportKind gives null, the text and icon are cleared, so a
                    // recycled holder shows no earlier row's heading or icon.
                    stationSearchHolder.stationSearchHeadName.text = null
                    stationSearchHolder.icon.setImageDrawable(null)
                }

                // Name and address are set as given, so a null value clears the view's text.
                stationSearchHolder.nameText.text = detail.nodeName
                stationSearchHolder.addressText.text = detail.addressName
                // The distance arrives as a string. Text that is not a number becomes null before
                // formatting.
                stationSearchHolder.distanceText.text = detail.distance.toDoubleOrNull().formatDistance()

                (binding.stationSearchDetail as ConstraintLayout).setSingleClickListener {
                    // With a null handler the tap does nothing.
                    onItemDetailClick?.invoke(item)
                }
        }
    }
}
