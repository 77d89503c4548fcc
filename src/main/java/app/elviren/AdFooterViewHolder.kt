/*
 * Row holder for an ad footer; keeps its footer binding for binding.
 */
package app.elviren

import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.DetailBindingBase

class AdFooterViewHolder(
    val binding: DetailBindingBase
) : BaseViewHolder(binding.rootView as ConstraintLayout)
