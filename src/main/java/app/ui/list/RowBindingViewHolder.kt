/*
 * RecyclerView holder keeping a TextItemBinding; its root is the item view.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TextItemBinding

class RowBindingViewHolder(val binding: TextItemBinding) :
    RecyclerView.ViewHolder(binding.root)
