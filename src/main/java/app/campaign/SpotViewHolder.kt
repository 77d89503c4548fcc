/*
 * Holds an item_my_spot_list row binding and the adapter that created it; available is rewritten
 * from the spot on each bind.
 */
package app.campaign

import androidx.recyclerview.widget.RecyclerView
import ui.binding.BaseDetailBinding

class SpotViewHolder(val adapter: MultiTypeAdapter, val binding: BaseDetailBinding) : RecyclerView.ViewHolder(
    binding.root
) {
    var available: Boolean = false
}
