/*
 * RecyclerView holder that keeps a LayoutBinding and uses its root view.
 */
package ui.holder

import androidx.recyclerview.widget.RecyclerView
import binding.LayoutBinding

class BindingViewHolder(
    val binding: LayoutBinding
) : RecyclerView.ViewHolder(binding.root)
