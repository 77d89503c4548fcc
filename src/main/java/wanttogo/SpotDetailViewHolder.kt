/*
 * Binds a spot row. The binding receives the item, and the rounded image loads from the spot's
 * photo url together with its route tag. Both are null when the item has no map info.
 */
package wanttogo

import androidx.recyclerview.widget.p2_2

import app.collection.MyCollectionInfo
import app.content.ImageUtils

import ui.binding.CheckableItemBinding3

internal class SpotDetailViewHolder(val binding: CheckableItemBinding3) :
    p2_2(binding.rootView) {
    fun bind(item: MyCollectionInfo) {
        binding.setItem(item)
        ImageUtils.displayImageWithDefaults(
                binding.iconBinding.roundVerticalImage,
                item.googleMapInfo?.photoUrl,
                item.googleMapInfo?.myRouteTag
            )
        binding.executePendingBindings()
    }
}
