/*
 * Keeps the row binding for reuse, using its root layout as the item view.
 */
package app.memo.creation

import androidx.recyclerview.widget.RecyclerView
import ui.binding.ConstraintRootBinding

class MemoViewHolder(binding: ConstraintRootBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
    val binding = binding
}
