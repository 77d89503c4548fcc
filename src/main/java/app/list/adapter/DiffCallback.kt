/*
 * Tells ListAdapter how to diff one of two list kinds, picked by the constructor's type: 0 for
 * MyCollectionGroupChildModel rows, any other value for MyCollectionMemoModel rows. Items are cast
 * to that class, so a list holding the other class throws ClassCastException.
 */
package app.list.adapter

import androidx.recyclerview.widget.DiffUtil
import mycollection.MyCollectionMemoModel
import mycollection.ui.MyCollectionGroupChildModel

class DiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
    companion object {
        /**
         * CollectionAdapter casts its items to MyCollectionGroupChildModel, so it needs
         * COLLECTION_DIFF.
         */
        val COLLECTION_DIFF = DiffCallback(0)
        val MEMO_DIFF = DiffCallback(1)
    }
    /**
     * Identity is collectionId or memo.id, while areContentsTheSame below uses full equals, so an
     * edited row is updated in place rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                (oldItem as MyCollectionGroupChildModel).myCollectionInfo.collectionId ==
                    (newItem as MyCollectionGroupChildModel).myCollectionInfo.collectionId
            }
            else -> {
                (oldItem as MyCollectionMemoModel).memo.id ==
                    (newItem as MyCollectionMemoModel).memo.id
            }
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> {
                (oldItem as MyCollectionGroupChildModel) == (newItem as MyCollectionGroupChildModel)
            }
            else -> {
                (oldItem as MyCollectionMemoModel) == (newItem as MyCollectionMemoModel)
            }
        }
    }

    /**
     * Only memo lists get payloads. An isEdit change returns EDIT_MODE_PAYLOAD even if isChecked
     * also changed. Any other change falls back to the default null, which means a full rebind.
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return when (type) {
            1 -> {
                val oldMemo = oldItem as MyCollectionMemoModel
                val newMemo = newItem as MyCollectionMemoModel
                when {
                    oldMemo.isEdit != newMemo.isEdit -> "EDIT_MODE_PAYLOAD"
                    oldMemo.isChecked != newMemo.isChecked -> "CHANGE_CHECK_PAYLOAD"
                    else -> super.getChangePayload(oldMemo, newMemo)
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
