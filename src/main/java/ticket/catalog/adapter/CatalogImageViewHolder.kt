/*
 * Holds a row binding and loads an image URL into its icon through the Coil image loader, showing
 * the no-image drawable as placeholder and on error.
 */
package ticket.catalog.adapter

import androidx.recyclerview.widget.RecyclerView

import ui.binding.FavoriteToggleBinding

import imagerequest.ImageRequestBuilder

import coil.Coil

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

class CatalogImageViewHolder(
    val binding: FavoriteToggleBinding,
    val myTicketMode: MyTicketMode,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindImage(value: String?) {
        binding.icon.apply {
            val imageLoader = Coil.imageLoader(context)
            val builder = ImageRequestBuilder(context)
            builder.data = value
            builder.target(this)
            builder.placeholder(R.drawable.ic_no_image)
            builder.error(R.drawable.ic_no_image)
            // The request is enqueued asynchronously, so bindImage returns before the image is
            // set.
            imageLoader.enqueue(builder.build())
        }
    }
}
