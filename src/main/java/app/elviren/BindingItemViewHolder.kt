/*
 * View holder exposing a DetailBindingBase and passing its root view to BaseViewHolder.
 */
package app.elviren

import ui.binding.DetailBindingBase

class BindingItemViewHolder(
    val binding: DetailBindingBase,
) : BaseViewHolder(binding.root)
