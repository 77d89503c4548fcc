/*
 * Wraps an inflated result-item binding in a RecyclerView row holder, keeping the binding
 * reachable.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.PeltaRiaResultItemBinding

class ConstraintViewHolder(val binding: PeltaRiaResultItemBinding) :
    RecyclerView.ViewHolder(binding.root)
