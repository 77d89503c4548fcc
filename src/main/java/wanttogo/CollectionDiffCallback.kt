/*
 * Tells the list's diff which rows are the same collection entry, matched by collectionId, and
 * whether a matched row's contents changed, compared by equals.
 */
package wanttogo

import androidx.recyclerview.widget.DiffUtil
import app.collection.MyCollectionInfo

object CollectionDiffCallback : DiffUtil.ItemCallback<MyCollectionInfo>() {

    override fun areItemsTheSame(oldItem: MyCollectionInfo, newItem: MyCollectionInfo): Boolean =
        oldItem.collectionId == newItem.collectionId

    override fun areContentsTheSame(oldItem: MyCollectionInfo, newItem: MyCollectionInfo): Boolean =
        oldItem.equals(newItem)

}
