/*
 * Row holder wrapping a SpotHeaderBinding, whose root view is the row.
 */
package app.facility.ui

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SpotHeaderBinding

class SimpleBindingHolder(val binding: SpotHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)
