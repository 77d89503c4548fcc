package app.editor.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ui.binding.ItemImagePreviewPageBinding

/**
 * The image preview's pages (app.editor.TicketListAdapter's image-preview kind, whose other kinds' holders stand in no
 * file): each URL as one page.
 */
class ImagePreviewListAdapter(itemCallback: DiffUtil.ItemCallback<String>) : ListAdapter<String, ImagePreviewViewHolder>(itemCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImagePreviewViewHolder(ItemImagePreviewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) = holder.bind(getItem(position))
}
