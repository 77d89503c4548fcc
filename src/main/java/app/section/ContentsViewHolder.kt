/*
 * Holder over an ImageItemBinding root that installs one ContentsSwipeListener for its adapter at
 * construction, so the listener stays through every rebind.
 */
package app.section

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ImageItemBinding

class ContentsViewHolder(
    adapter: ContentsAdapter,
    binding: ImageItemBinding
) : RecyclerView.ViewHolder(binding.e) {
    val binding: ImageItemBinding = binding

    init {
        this.itemView.setOnTouchListener(ContentsSwipeListener(adapter))
    }
}
