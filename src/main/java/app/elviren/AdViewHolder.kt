/*
 * Row holder for a native ad row; keeps its binding.
 */
package app.elviren

import android.widget.FrameLayout
import ui.binding.BenefitBinding

class AdViewHolder(
     val binding: BenefitBinding
) : BaseViewHolder(binding.rootView as FrameLayout)
