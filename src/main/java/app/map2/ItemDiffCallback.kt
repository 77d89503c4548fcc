/*
 * Tells DiffUtil how to compare list items, and type decides which model both items are cast to.
 * Types 0 (nearest spots) and 1 (categories) use plain equality for both checks. Any other type
 * treats two collection groups as the same row when their groupId matches, and rebinds that row
 * only when full equality fails.
 */
package app.map2

import androidx.recyclerview.widget.DiffUtil
import app.collection.MyCollectionGroup
import app.spot.NearestSpotInfo
import app.spot.SpotCategoryInfo

class ItemDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> { val t0 = oldItem as NearestSpotInfo
                val t1 = newItem as NearestSpotInfo
                t0 == t1 }
            1 -> oldItem as SpotCategoryInfo == newItem as SpotCategoryInfo
            else -> (oldItem as MyCollectionGroup).groupId == (newItem as MyCollectionGroup).groupId
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> { val t0 = oldItem as NearestSpotInfo
                val t1 = newItem as NearestSpotInfo
                t0 == t1 }
            1 -> oldItem as SpotCategoryInfo == newItem as SpotCategoryInfo
            else -> oldItem as MyCollectionGroup == newItem as MyCollectionGroup
        }
    }
    companion object {
        /**
         * Shared comparer for nearest-spot lists.
         */
        val INSTANCE = ItemDiffCallback(0)
    }
}
