/*
 * Row holder pairing a ButtonBinding3 binding with its owning SpotDetailAdapter.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ButtonBinding3

class HeaderHolder(
    val owner: SpotDetailAdapter,
    val binding: ButtonBinding3,
) : RecyclerView.ViewHolder(binding.rootView)
