/*
 * Row holder pairing a toggle-button binding with its owning SpotDetailAdapter.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ToggleButtonBinding

class ActionHolder(
    val owner: SpotDetailAdapter,
    val binding: ToggleButtonBinding,
) : RecyclerView.ViewHolder(binding.rootView)
