/*
 * Binds a selectable collection row. The title and the icon url come from whichever part of the
 * item matches its collection type: memo, article, spot or facility.
 */
package wanttogo

import androidx.recyclerview.widget.p2_2

import app.collection.ItemType
import app.collection.MyCollectionInfo
import app.content.ImageUtils

import ui.binding.SelectableRowBinding

internal class CollectionItemViewHolder(val binding: SelectableRowBinding) :
    p2_2(binding.rootView) {
    fun bind(item: MyCollectionInfo) {
        // A type other than these four, or a matching part that is null, gives an empty title
        // instead of null.
        binding.title.text = when (item.collectionType) {
            ItemType.MEMO.type -> item.memoInfo?.title
            ItemType.ARTICLE.type -> item.velraTiaContentInfo?.title
            ItemType.SPOT_DETAIL.type -> item.googleMapInfo?.name
            ItemType.TRAFFIC_DETAIL.type -> item.facilityDetail?.name
            else -> ""
        } ?: ""

        ImageUtils.displayImageWithDefaults(
                view = binding.icon,
                imageUrl = when (item.collectionType) {
                    // Memos and facilities use their first image link. An empty or missing list
                    // falls through to an empty url.
                    ItemType.MEMO.type -> item.memoInfo?.imageLinks?.firstOrNull()
                    ItemType.ARTICLE.type -> item.velraTiaContentInfo?.picUrl1
                    ItemType.SPOT_DETAIL.type -> item.googleMapInfo?.photoUrl
                    ItemType.TRAFFIC_DETAIL.type -> item.facilityDetail?.imgUrl?.firstOrNull()
                    else -> ""
                } ?: ""
            )
        // Applies the pending binding changes at once, so a recycled row does not briefly show its
        // previous item.
        binding.executePendingBindings()
    }
}
