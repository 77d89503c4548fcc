/*
 * Diff rules for SelectedFeature lists: the image URL together with the display type identifies an
 * item, while full equals decides whether a matched item needs rebinding.
 */
package app.section

import androidx.recyclerview.widget.DiffUtil
import app.banner.SelectedFeature

object ItemDiffCallback : DiffUtil.ItemCallback<SelectedFeature>() {
    override fun areItemsTheSame(oldItem: SelectedFeature, newItem: SelectedFeature): Boolean {
        val imageUrl = oldItem.imageUrl
        return if (imageUrl != newItem.imageUrl) {
            false
        } else oldItem.displayType == newItem.displayType
    }

    override fun areContentsTheSame(oldItem: SelectedFeature, newItem: SelectedFeature): Boolean {
        return oldItem == newItem
    }
}
