/*
 * Shows one of three kinds of list rows, chosen once per adapter by viewType: category buttons,
 * collection groups, or nearby spot entries. The mode fixes the diff callback, the layout id
 * reported for each item, which holder onCreateViewHolder builds, and how onBindViewHolder casts
 * and fills it. Every item in the list must therefore be of the type that the mode expects. Taps
 * in every mode go to onSelected with the tapped item.
 */
package app.map2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.benefit.click.NearbyTrafficViewHolder
import app.collection.MyCollectionGroup
import app.core2.setSingleClickListener
import app.spot.NearestSpotInfo
import app.spot.SpotCategoryInfo
import app.ui.actions.DebouncedClickListener
import app.ui7.formatDistance
import app.ui8.StringUtils
import lookup.IconLookupEntry

import ui.binding.ContainerBinding2
import ui.binding.SpotActionBinding

import jp.co.toyota.myroute.R

class IconButtonAdapter : ListAdapter<Any, RecyclerView.ViewHolder>
{
    /**
     * Fixed at construction. The config constructor sets 2, which matches neither named constant
     * and so selects the nearby spot mode.
     */
    val viewType: Int

    constructor(config: AsyncDifferConfig<Any>) : super(config)
    {
        viewType = 2
    }

    /**
     * Only VIEW_TYPE_GROUP picks groupDiffCallback. Any other value, including VIEW_TYPE_COMMON, uses
     * spotDiffCallback.
     */
    constructor(viewType: Int) : super(when(viewType){ VIEW_TYPE_GROUP -> groupDiffCallback else -> spotDiffCallback })
    {
        this.viewType = viewType
    }

    /**
     * Set by the owner to receive taps; while it is null, taps do nothing.
     */
    var onSelected: ((Any) -> Unit)? = null

    /**
     * In the nearby spot mode this falls back to the default type. onCreateViewHolder ignores this
     * value and checks this.viewType instead.
     */
    override fun getItemViewType(position: Int): Int
    {
        return when(viewType){
            VIEW_TYPE_COMMON -> R.layout.layout_common_icon_button
            VIEW_TYPE_GROUP -> R.layout.layout_group_icon_button
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        when(viewType)
        {
            VIEW_TYPE_COMMON -> {
                holder as CommonIconViewHolder
                val facility = getItem(position) as SpotCategoryInfo
                holder.binding.apply {
                    title = facility.categoryName

                    // An unknown category id gives 0 to 0. The tint and icon are then not set, and
                    // the binding keeps whatever values it last had.
                    val (colorId, iconId) = CommonIconViewHolder.categoryStyles[facility.categoryId] ?: 0 to 0
                    if( colorId != 0 && iconId != 0)
                    {
                        backgroundTint = holder.itemView.context.getColor(colorId)
                        icon = StringUtils.getDrawable(holder.itemView.context, iconId)

                        // Categories on the light primary background get a primary-colored icon
                        imageTint = holder.itemView.context.getColor(
                            if (
                                facility.categoryId == "60550" ||
                                facility.categoryId == "60560" ||
                                facility.categoryId == "60570"
                            ) {
                                R.color.light_primary_500
                            } else {
                                R.color.light_on_primary_high_emphasis
                            }
                        )
                    }

                    // A tap hands this row's facility to onSelected.
                    clickListener = DebouncedClickListener(0) { onSelected?.invoke(facility) }
                }
            }

            VIEW_TYPE_GROUP -> {
                holder as GroupIconViewHolder
                val item = getItem(position) as MyCollectionGroup
                val count = itemCount
                holder.binding.apply {
                    this.item = item
                    // Calls through owner, which is this adapter, so onSelected is read at tap
                    // time and a later change to it is picked up.
                    holder.itemView.setSingleClickListener { holder.owner.onSelected?.invoke(item) }
                    // The divider shows only under the last row; for example, with 4 items only
                    // position 3 shows it.
                    divider.visibility = if (position == count - 1) View.VISIBLE else View.GONE
                }
            }

            else -> {
                holder as NearbyTrafficViewHolder

                val item = getItem(position) as NearestSpotInfo

                // A header starts each run of the same facility type
                val isHeaderVisible = when (position) {
                    0 -> true
                    else -> getItem(position - 1).let { it as NearestSpotInfo }.trsFacilityType != item.trsFacilityType
                }

                holder.header.visibility = if (isHeaderVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                holder.apply {
                    labelText.text = item.trsFacilityName
                    // An iconType with no lookup entry falls back to resource id 0.
                    typeIcon.setImageResource(IconLookupEntry.all()[item.iconType]?.iconRes() ?: 0)
                    leftTitleText.text = item.name
                    leftAddressText.text = item.address
                    rightText.text = formatDistance(item.distance)
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return when(this.viewType)
        {
            VIEW_TYPE_COMMON -> CommonIconViewHolder(SpotActionBinding.inflate(LayoutInflater.from(group.context), group, false))
            VIEW_TYPE_GROUP -> GroupIconViewHolder(this, ContainerBinding2.inflate(LayoutInflater.from(group.context), group, false))
            else -> NearbyTrafficViewHolder(group) { position -> onSelected?.invoke(getItem(position)) }
        }
    }

    companion object
    {
        const val VIEW_TYPE_COMMON = 0
        const val VIEW_TYPE_GROUP = 1

        val spotDiffCallback = ItemDiffCallback(1)
        val groupDiffCallback = ItemDiffCallback(2)
    }
}
