package app.benefit.click

import androidx.recyclerview.widget.RecyclerView
import ui.binding.CustomViewBinding

/**
 * The binding's root is the item view, so the binding stays reachable.
 */
class BindingViewHolder2(val binding: CustomViewBinding) : RecyclerView.ViewHolder(binding.root)
