/*
 * RecyclerView holder that keeps an ImageItemBinding3 and uses its root as the item view.
 */
package app.benefit.click

import androidx.recyclerview.widget.RecyclerView

import ui.binding.ImageItemBinding3

class BindingViewHolder(
    val binding: ImageItemBinding3
) : RecyclerView.ViewHolder(binding.root)
