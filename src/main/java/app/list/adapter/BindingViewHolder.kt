/*
 * Row holder keeping a RecyclerViewBinding, whose root becomes the row view.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.RecyclerViewBinding

class BindingViewHolder(val binding: RecyclerViewBinding) :
    RecyclerView.ViewHolder(binding.root)
