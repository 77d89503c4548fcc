package app.editor.preview

import androidx.recyclerview.widget.RecyclerView
import coil.load
import ui.binding.ItemImagePreviewPageBinding

/** One page of the image preview: the image at its URL. */
class ImagePreviewViewHolder(private val binding: ItemImagePreviewPageBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(url: String) {
        binding.root.load(url)
    }
}
