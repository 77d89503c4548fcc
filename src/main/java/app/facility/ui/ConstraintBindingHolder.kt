/*
 * Row holder for a result-item binding; its root view must be a ConstraintLayout, or the cast
 * throws.
 */
package app.facility.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.PeltaRiaResultItemBinding

class ConstraintBindingHolder(
    val binding: PeltaRiaResultItemBinding,
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
