/*
 * A RecyclerView adapter that shows a single kind of row per instance, picked by the constructor's
 * viewType rather than by each item. Creation and binding both switch on that same stored value,
 * so the holder built for a row matches the cast made when binding it. Items are held as Any and
 * diffed by the supplied callback. Each item must be the class its mode expects, or the bind cast
 * throws. Unmatched modes fall back to image preview pages bound from String items.
 */
package app.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2

import app.ui.list.ItemDiffCallback
import app.editor.info.MobilityViewHolder
import app.editor.info.ReplaceInfoViewHolder
import app.editor.preview.ImagePreviewViewHolder
import app.benefit.click.CouponViewHolder
import app.editor.section.PurchasedTicketViewHolder
import app.editor.ticket.ExpandableTicketViewHolder
import app.editor.ticket.PaymentHistoryViewHolder
import ticket.PurchasedTicketInfo
import ticket.SettlementHistory
import ticket.TicketDetailExpandData
import ui.binding.ItemImagePreviewPageBinding
import ui.binding.ItemPaymentHistoryListBinding
import ui.binding.ItemReplaceInfoBinding
import ui.binding.ItemSectionPurchasedTicketChildBinding
import ui.binding.ItemTicketCatalogExpandableListBinding

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.common.Mobility

/**
 * Defaults to replace-info rows diffed with REPLACE_DIFF; an instance never mixes modes.
 */
class TicketListAdapter(
    itemCallback: x_2<Any> = ItemDiffCallback.REPLACE_DIFF,
    private val viewType: Int = VIEW_TYPE_REPLACE_INFO,
) : ListAdapter<Any, RecyclerView.ViewHolder>(itemCallback) {
    /**
     * These select the adapter's mode; they are not what getItemViewType reports for rows.
     */
    companion object {
        const val VIEW_TYPE_COUPON = 0
        const val VIEW_TYPE_MOBILITY = 1
        const val VIEW_TYPE_REPLACE_INFO = 2
        const val VIEW_TYPE_PAYMENT_HISTORY = 3
        const val VIEW_TYPE_EXPANDABLE_TICKET = 4
        const val VIEW_TYPE_PURCHASED_TICKET = 5
    }

    // Coupon rows use a view type derived from this adapter's class name.
    override fun getItemViewType(position: Int): Int =
        when (viewType) {
            // The hash is the same for every position, so all coupon rows share one recycled type.
            VIEW_TYPE_COUPON -> TicketListAdapter::class.java.name.hashCode()
            // A layout resource id serves as a distinct view type for purchased-ticket rows; other
            // modes get the base adapter's default type for every row.
            VIEW_TYPE_PURCHASED_TICKET -> R.layout.item_section_purchased_ticket_child
            else -> super.getItemViewType(position)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The switch is on the adapter mode, so every position is cast to the same holder and item
        // class.
        when (viewType) {
            VIEW_TYPE_COUPON -> (holder as CouponViewHolder).bind(getItem(position) as CouponSectionItem)
            VIEW_TYPE_MOBILITY -> (holder as MobilityViewHolder).bind(getItem(position) as Mobility)
            VIEW_TYPE_REPLACE_INFO -> (holder as ReplaceInfoViewHolder).bind(getItem(position) as ReplaceInfo)
            VIEW_TYPE_PAYMENT_HISTORY -> (holder as PaymentHistoryViewHolder).bind(getItem(position) as SettlementHistory)
            // The nullable cast lets a null entry skip bind, leaving the holder's previous content
            // in place.
            VIEW_TYPE_EXPANDABLE_TICKET ->
                (getItem(position) as TicketDetailExpandData?)
                    ?.let { (holder as ExpandableTicketViewHolder).bind(it) }
            VIEW_TYPE_PURCHASED_TICKET -> (holder as PurchasedTicketViewHolder).bind(getItem(position) as PurchasedTicketInfo)
            else -> (holder as ImagePreviewViewHolder).bind(getItem(position) as String)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // The viewType parameter is shadowed and ignored; the stored mode alone decides the
        // holder.
        return when (this.viewType) {
            // The Compose views are created directly from the context. The binding-based holders
            // below inflate with attachToRoot false, so the parent supplies layout params and
            // RecyclerView attaches the view itself.
            VIEW_TYPE_COUPON -> CouponViewHolder(ComposeView(parent.context), null)
            VIEW_TYPE_MOBILITY -> MobilityViewHolder(ComposeView(parent.context))
            VIEW_TYPE_REPLACE_INFO -> ReplaceInfoViewHolder(
                ItemReplaceInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_PAYMENT_HISTORY -> PaymentHistoryViewHolder(
                ItemPaymentHistoryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_EXPANDABLE_TICKET -> ExpandableTicketViewHolder(
                ItemTicketCatalogExpandableListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            VIEW_TYPE_PURCHASED_TICKET -> PurchasedTicketViewHolder(
                ItemSectionPurchasedTicketChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> ImagePreviewViewHolder(
                ItemImagePreviewPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
