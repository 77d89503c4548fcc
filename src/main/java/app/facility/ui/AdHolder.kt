/*
 * Row holder keeping its AdSectionAdapter and binding, with the binding's root layout as the row.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import app.progress.RemoveItemBinding

class AdHolder(
    val adapter: AdSectionAdapter,
    val binding: RemoveItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
