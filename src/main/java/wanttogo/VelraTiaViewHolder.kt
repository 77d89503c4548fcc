/*
 * Binds an article row. The binding receives the item as its data source; the title text and the
 * rounded image are then set from the article info, and the image also gets the item's route tags.
 */
package wanttogo

import androidx.recyclerview.widget.p2_2

import app.collection.MyCollectionInfo
import app.content.ImageUtils

import ui.binding.CheckableItemBinding2

internal class VelraTiaViewHolder(val binding: CheckableItemBinding2) :
    p2_2(binding.rootView) {
    fun bind(item: MyCollectionInfo) {
        binding.setDataSource(item)
        val info = item.velraTiaContentInfo
        if (info != null) {
            // A non-empty facilityName keeps the title. Otherwise a non-empty address replaces it,
            // and with neither the title is used. With no article info at all, the title text is
            // left untouched.
            binding.titleText.text = if (!info.facilityName.isNullOrEmpty()) {
                info.title
            } else if (!info.address.isNullOrEmpty()) {
                info.address
            } else {
                info.title
            }
        }
        ImageUtils.displayImageWithDefaults(
            view = binding.imageBinding.roundVerticalImage,
            imageUrl = item.velraTiaContentInfo?.picUrl1,
            categoryTags = item.myRouteTag
        )

        binding.executePendingBindings()
    }
}
