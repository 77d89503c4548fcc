/*
 * Holds a row built from a detail row binding, which it exposes to callers to fill.
 */
package app.benefit.click

import androidx.recyclerview.widget.RecyclerView
import ui.binding.DetailRowBinding

class ListItemViewHolder(
    val binding: DetailRowBinding
) : RecyclerView.ViewHolder(binding.root)
