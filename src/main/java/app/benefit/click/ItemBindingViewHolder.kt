/*
 * RecyclerView holder that keeps a ListItemBinding and uses its root as the item view.
 */
package app.benefit.click

import androidx.recyclerview.widget.RecyclerView

import ui.binding.ListItemBinding

class ItemBindingViewHolder(
    val binding: ListItemBinding
) : RecyclerView.ViewHolder(binding.root)
