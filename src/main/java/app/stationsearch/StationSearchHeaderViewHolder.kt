/*
 * Holds the header row of a station search list. It takes the header container, its title, and the
 * icon, name, address and distance views from the bottom-sheet binding.
 */
package app.stationsearch

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.p2_2

import ui.binding.MapBottomSheetFragmentBinding

class StationSearchHeaderViewHolder(
    val binding: MapBottomSheetFragmentBinding
) : p2_2(binding.rootView as ConstraintLayout) {
    /**
     * Each field casts a binding view to its concrete type, so a view of another type throws when
     * the holder is built.
     */
    val stationSearchHeader: ConstraintLayout = binding.stationSearchHeader as ConstraintLayout
    val stationSearchHeadName: TextView = binding.stationSearchHeadName as TextView
    val icon: ImageView = binding.icon as ImageView
    val nameText: TextView = binding.nameText as TextView
    val addressText: TextView = binding.addressText as TextView
    val distanceText: TextView = binding.distanceText as TextView
}
