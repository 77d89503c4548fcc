/*
 * Binds a facility row. The binding receives the item, and the rounded image loads the facility's
 * first image url, which is null when there is none.
 */
package wanttogo

import androidx.recyclerview.widget.p2_2

import app.collection.MyCollectionInfo
import app.content.ImageUtils

import ui.binding.PolylineContinuation

internal class FacilityViewHolder(val binding: PolylineContinuation) :
    p2_2(binding.rootView) {
    fun bind(item: MyCollectionInfo) {
        binding.setItem(item)
        val imageUrl = item.facilityDetail?.imgUrl?.firstOrNull()
        ImageUtils.displayImageWithDefaults(binding.container.roundVerticalImage, imageUrl)
        binding.executePendingBindings()
    }
}
