/*
 * Holds a MultiLayoutBinding for a RecyclerView row whose root is cast to ConstraintLayout.
 */
package link.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.MultiLayoutBinding

class LinkViewHolder(val binding: MultiLayoutBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)
