/*
 * RecyclerView holder keeping a NameButtonBinding; its root is the item view.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import ui.binding.NameButtonBinding

class BindingViewHolder(val binding: NameButtonBinding) :
    RecyclerView.ViewHolder(binding.root)
