/*
 * View holder exposing a SpotHeaderBinding and passing its root view to BaseViewHolder.
 */
package app.elviren

import ui.binding.SpotHeaderBinding

class RootBindingViewHolder(
    val binding: SpotHeaderBinding,
) : BaseViewHolder(binding.root)
