/*
 * Holds a RecyclerView row built from an image binding and fills it from a section benefit item.
 */
package app.benefit.click

import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionBenefitItem
import app.content.ImageUtils
import ui.binding.ImageItemBinding3

class BindingViewHolder2(val binding: ImageItemBinding3) : RecyclerView.ViewHolder(binding.root) {
    /** Shows the item's image; a tap runs its click. */
    fun bind(item: SectionBenefitItem) {
        ImageUtils.displayImageWithDefaults(binding.image, item.imageUrl)
        // Setting the listener on every bind means a recycled row runs the current item's click,
        // not the previous one's.
        itemView.setOnClickListener { item.onItemClick() }
    }
}
