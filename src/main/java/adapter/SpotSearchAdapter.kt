/*
 * Shows place search results through ListAdapter's diffing, optionally headed by one title row. In
 * traffic mode (viewType 1) a header is counted only while the submitted list is non-empty. Every
 * position past the header is shifted back by the header count to reach its list item. Layout ids
 * serve as view types, so creation picks the binding by layout and binding picks the work by
 * holder class.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core2.setSingleClickListener
import app.facility.ui.ConstraintViewHolder
import app.facility.ui.SimpleBindingHolder
import app.spot.PoiSearch
import app.ui7.formatDistance
import jp.co.toyota.myroute.R
import lookup.TransitIcon
import ui.binding.PeltaRiaResultItemBinding
import ui.binding.SpotHeaderBinding

/**
 * The memo place search's results: one row a spot (its transport icon, name, address and distance). The traffic list
 * ([viewType] 1) is headed by its title row; a tap hands the row's index in the list, and its spot, to [onItemDetailClick].
 */
class SpotSearchAdapter(config: DiffUtil.ItemCallback<Any>, private val viewType: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(config) {

    var onItemDetailClick: ((Int, Any) -> Unit)? = null

    /**
     * Recomputed on each call from the current list. For example, 3 spots in traffic mode give 4
     * rows, and an empty result gives 0 rows with no lone header.
     */
    private val headerRows get() = if (viewType == TRAFFIC_MODE && super.getItemCount() > 0) 1 else 0

    override fun getItemCount() = super.getItemCount() + headerRows

    /**
     * Returning layout ids as view types lets onCreateViewHolder choose the binding without a
     * separate mapping.
     */
    override fun getItemViewType(position: Int) =
        if (position < headerRows) R.layout.item_spot_search_result_header else R.layout.item_spot_search_result_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == R.layout.item_spot_search_result_header) {
            SimpleBindingHolder(SpotHeaderBinding.inflateSearchHeader(inflater, parent))
        } else {
            ConstraintViewHolder(PeltaRiaResultItemBinding.inflate(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SimpleBindingHolder -> holder.binding.trafficText.text =
                holder.itemView.resources.getString(R.string.map_search_my_spot_traffic)
            is ConstraintViewHolder -> {
                // Removes the header offset: in traffic mode position 1 reads item 0, and in other
                // modes the two match. An item that is not a PoiSearch throws ClassCastException.
                val index = position - headerRows
                val item = getItem(index) as PoiSearch
                holder.binding.apply {
                    // Each binding field is cast to the view type its value is set through; a
                    // field of any other view type throws ClassCastException.
                    TransitIcon.mapping[item.trsType]?.let { (tvSpotName as ImageView).setImageResource(it.iconResId) }
                    (tvCityName as TextView).text = item.name
                    (tvDistance as TextView).text = item.address.orEmpty()
                    (spotIcon as TextView).text = item.distance?.toDoubleOrNull().formatDistance()
                }
                // index and item are captured at bind time, so a tap reports the values of the
                // last bind rather than the row's current position.
                holder.itemView.setSingleClickListener { onItemDetailClick?.invoke(index, item) }
            }
        }
    }

    private companion object {
        const val TRAFFIC_MODE = 1
    }
}
