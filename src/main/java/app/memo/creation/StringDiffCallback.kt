/*
 * Compares list strings by plain equality for both identity and contents, so an edited string
 * counts as a removal plus an insertion.
 */
package app.memo.creation

import androidx.recyclerview.widget.DiffUtil

internal object StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
