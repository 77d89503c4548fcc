package app.map2

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ItemMapSpotInfoHeaderBinding

/**
 * POIピン情報のViewHolder
 */
internal class SpotInfoViewHolder(
    val adapter: MapSpotInfoAdapter,
    val binding: ItemMapSpotInfoHeaderBinding
) : RecyclerView.ViewHolder(binding.root)
