/*
 * Shows WalkThroughItem cards from a replaceable data list. Each card is bound through a
 * CardItemBinding and given a single-click listener built from its holder's adapter and the item.
 * refreshItems swaps in a freshly built list and redraws every row. onPositionChanged reports the
 * item at a position to onItemClick as a LayoutPatternContent, skipping positions outside the
 * list.
 */
package app.editor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.ui.DispatchCallback
import app.banner.SectionManageInfoList
import app.compose.util.ScreenLambda
import app.content.WalkThroughItem
import app.core2.setSingleClickListener
import app.facility.ui.ScrollTrackingAdapter
import app.rank.LayoutPatternContent
import app.ui7.buildWalkThroughItems
import jp.co.toyota.myroute.R
import ui.binding.CardItemBinding

/**
 * WalkThrough Adapter
 */
class WalkThroughAdapter(
    var data: java.util.ArrayList<WalkThroughItem>,
    val context: Context,
    val layoutPattern: Int,
    val onItemClick: ((LayoutPatternContent) -> Unit)?,
    val sectionInfo: SectionManageInfoList?
) : ScrollTrackingAdapter() {

    override fun onPositionChanged(position: Int) {
        data.getOrNull(position)?.let { item ->
            onItemClick?.invoke(LayoutPatternContent(layoutPattern, sectionInfo, item))
        }
    }

    var headerState: ScreenLambda? = null

    fun refreshItems() {
        // The list is replaced as a whole, so notifyDataSetChanged is needed; without it, rows
        // would keep showing the old items and count.
        data = buildWalkThroughItems(context)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_walk_through
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as WalkThroughViewHolder).let { walkThroughViewHolder ->
            if (data.isNotEmpty()) {
                // The position is below data.size for any row that getItemCount lets RecyclerView
                // bind.
                val item = data[position]
                walkThroughViewHolder.binding.item = item
                walkThroughViewHolder.itemView.setSingleClickListener(
                    DispatchCallback(29, walkThroughViewHolder.adapter, item)
                )
                walkThroughViewHolder.binding.e()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps this adapter so that the click handler built in onBindViewHolder can
        // reach it.
        return WalkThroughViewHolder(this, binding)
    }
}
