/*
 * Lists memo models through a ListAdapter, drawing content with MemoViewHolder and wiring the
 * edit-mode checkbox, swipe row and delete action on each bind. Binds carrying an edit-mode or
 * check-change payload refresh only the checkbox and listeners, while other binds also redraw the
 * memo content. Both callbacks receive the item and its current adapter position.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mycollection.MyCollectionMemoActions
import app.core2.setSingleClickListener
import databinding.ItemMyCollectionListMemoBinding
import mycollection.MyCollectionMemoModel

class MemoListAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
) : ListAdapter<MyCollectionMemoModel, MemoViewHolder>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<MyCollectionMemoModel>)) {

    var selectCallback: MyCollectionMemoActions? = null
    var deleteCallback: MyCollectionMemoActions? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoViewHolder {
        val binding = ItemMyCollectionListMemoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bindMemo(item)
    }

    override fun onBindViewHolder(holder: MemoViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position) ?: return

        holder.binding.run {
            chDeleteCheck.visibility = if (item.isEdit) View.VISIBLE else View.GONE
            chDeleteCheck.isChecked = item.isChecked

            actionView.tvRemove.setSingleClickListener {
                // The position is read at click time rather than captured at bind, so a row that
                // has moved reports its current item; NO_POSITION is skipped while the holder is
                // not attached to valid data.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    deleteCallback?.invoke(getItem(pos), pos)
                }
            }

            chDeleteCheck.setOnClickListener {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    selectCallback?.invoke(getItem(pos), pos)
                }
            }

            // The row body toggles selection only in edit mode, by forwarding a click to the
            // checkbox so selectCallback runs.
            swipeView.setSingleClickListener {
                if (item.isEdit) {
                    holder.binding.chDeleteCheck.performClick()
                }
            }

            if (!payloads.contains("EDIT_MODE_PAYLOAD")
                && !payloads.contains("CHANGE_CHECK_PAYLOAD")
            ) {
                getItem(position)?.let { holder.bindMemo(it) }
                holder.bindMemo(item)
            }
        }
    }
}
