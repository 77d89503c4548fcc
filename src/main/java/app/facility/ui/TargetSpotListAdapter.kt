package app.facility.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import animation.CommonHelpers
import app.content.ImageUtils
import app.core2.setSingleClickListener
import ticket.catalog.adapter.TicketDiffCallback
import ui.binding.DalvoNiaCardBinding
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem

/**
 * The spots where a ticket is used, in a row (MultiViewTypeListAdapter's target spot mode, moved out as it stood: that
 * merged adapter hands this mode to [createHolder] and [bind]): each spot's image and, when known, its distance; a tap
 * hands the spot to [onItemDetailClick].
 */
class TargetSpotListAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(TicketDiffCallback.TARGET_SPOT) {

    /** A spot's tap, with the spot. */
    var onItemDetailClick: Function<*>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bind(holder as TargetSpotViewHolder, getItem(position) as DalvoNiaItem?, onItemDetailClick)

    /** A spot's card. */
    class TargetSpotViewHolder(val binding: DalvoNiaCardBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        fun createHolder(parent: ViewGroup): RecyclerView.ViewHolder =
                TargetSpotViewHolder(
                    DalvoNiaCardBinding.inflate(
                        CommonHelpers.inflaterFrom(
                            parent,
                            "parent"
                        ), parent, false
                    )
                )

        fun bind(reserveHolder: TargetSpotViewHolder, spot: DalvoNiaItem?, onItemDetailClick: Function<*>?) {
                val item = spot ?: return
                reserveHolder.binding.apply {
                    dalvoNia = item
                    // The card is hidden when the distance is null or empty, and shown otherwise.
                    cardView.visibility = if (item.distance.isNullOrEmpty()) View.GONE else View.VISIBLE
                    item.distance?.let { nameView.text = it }
                    // A null image URL is passed on as an empty string.
                    val thumbnail = item.imageUrl ?: ""
                    ImageUtils.displayImageWithDefaults(iconView, thumbnail)
                    reserveHolder.itemView.setSingleClickListener {
                        (onItemDetailClick as? ((DalvoNiaItem) -> Unit))?.invoke(item)
                    }
                }
        }
    }
}
