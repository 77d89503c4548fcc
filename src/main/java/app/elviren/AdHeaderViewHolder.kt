/*
 * Row holder for an ad header; keeps its header binding.
 */
package app.elviren

import ui.binding.SpotHeaderBinding

class AdHeaderViewHolder(
    val binding: SpotHeaderBinding
) : BaseViewHolder(binding.rootView)
