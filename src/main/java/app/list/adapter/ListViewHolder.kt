/*
 * Row holder for an ImageViewBinding root, with an optional GroupGridAdapter owner.
 */
package app.list.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ImageViewBinding

class ListViewHolder(val owner: GroupGridAdapter?, val binding: ImageViewBinding) :
    RecyclerView.ViewHolder(binding.root)
