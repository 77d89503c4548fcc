/*
 * Holds a bottom-sheet binding for a RecyclerView row, using its root view, cast to
 * ConstraintLayout, as the item view.
 */
package app.map2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MapBottomSheetFragmentBinding

class PinViewHolder(val binding: MapBottomSheetFragmentBinding) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
