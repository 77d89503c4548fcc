/*
 * DiffUtil callback for untyped item lists in which type picks the comparison: 0 treats items as
 * Mobility, and any other value treats them as ReplaceInfo. The two shared instances cover both
 * cases.
 */
package app.ui.list

import androidx.recyclerview.widget.DiffUtil
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.common.Mobility

class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    companion object {
        val REPLACE_DIFF = ItemDiffCallback(1)
        val MOBILITY_DIFF = ItemDiffCallback(0)
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        // ReplaceInfo identity rests on its text alone, so changed fields with equal text show up
        // as a content change. Mobility uses full equality for both checks.
        return when (type) {
            0 -> oldItem as Mobility == newItem as Mobility
            else -> (oldItem as ReplaceInfo).text == (newItem as ReplaceInfo).text
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        return when (type) {
            0 -> oldItem as Mobility == newItem as Mobility
            else -> oldItem as ReplaceInfo == newItem as ReplaceInfo
        }
    }
}
