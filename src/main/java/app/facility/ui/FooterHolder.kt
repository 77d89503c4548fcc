/*
 * Row holder pairing an icon-and-text binding with its owning SpotDetailAdapter.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.IconTextBinding

class FooterHolder(
    val owner: SpotDetailAdapter,
    val binding: IconTextBinding,
) : RecyclerView.ViewHolder(binding.rootView)
