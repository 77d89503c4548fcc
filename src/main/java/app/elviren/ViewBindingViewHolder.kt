/*
 * View holder exposing a TwoTextBinding and passing its root view to BaseViewHolder.
 */
package app.elviren

import ui.binding.TwoTextBinding

class ViewBindingViewHolder(
    val binding: TwoTextBinding,
) : BaseViewHolder(binding.root)
