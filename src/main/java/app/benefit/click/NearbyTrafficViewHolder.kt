/*
 * Holds a nearby traffic row and exposes its icon, text views and header from the inflated
 * binding. It reports taps on the click area by adapter position.
 */
package app.benefit.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ProfileDetailBinding

class NearbyTrafficViewHolder(
    binding: ProfileDetailBinding,
    onPositionClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    val typeIcon: ImageView = binding.typeIcon
    val leftAddressText: TextView = binding.nearbyTrafficLeftAddressText
    val leftTitleText: TextView = binding.nearbyTrafficLeftTitleText
    val labelText: TextView = binding.nearbyTrafficLabelText
    val header: LinearLayout = binding.nearbyTrafficHeader
    val rightText: TextView = binding.nearbyTrafficRightText

    /**
     * The position is read when the tap happens, so it reflects moves after binding. It is
     * RecyclerView.NO_POSITION (-1) when the holder has no adapter position, and the callback gets
     * that value as is.
     */
    init {
        // Reports the clicked item's position to the owner
        binding.clickArea.setOnClickListener { onPositionClick(bindingAdapterPosition) }
    }

    /**
     * Inflates with attachToParent false, because RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup, onItemClick: (Int) -> Unit) : this(
        ProfileDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        onItemClick
    )
}
