package app.editor

import androidx.recyclerview.widget.RecyclerView
import ui.binding.CardItemBinding

/**
 * WalkThrough ViewHolder
 */
class WalkThroughViewHolder(
    val adapter: WalkThroughAdapter,
    val binding: CardItemBinding,
) : RecyclerView.ViewHolder(binding.root)
