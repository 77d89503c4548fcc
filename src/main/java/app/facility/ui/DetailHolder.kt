/*
 * Row holder pairing an action-buttons binding with its owning SpotDetailAdapter.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ActionButtonsBinding

class DetailHolder(
    val owner: SpotDetailAdapter,
    val binding: ActionButtonsBinding,
) : RecyclerView.ViewHolder(binding.rootView)
