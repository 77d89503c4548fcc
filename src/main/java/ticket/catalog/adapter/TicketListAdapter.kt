/*
 * Lists one ticket's rows in a RecyclerView: an optional header row for the ticket itself, then
 * its catalog entries, then its coupons, all using one FavoriteToggleBinding layout. The offsets
 * and the count are computed once at construction from ticketDetail. The view type selects both
 * the click listener attached in onCreateViewHolder and how onBindViewHolder fills the label,
 * image and button. Whether the ticket's period has ended is worked out once and changes the
 * button states and text of the ticket and catalog rows.
 */
package ticket.catalog.adapter

import animation.CommonHelpers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ui.binding.FavoriteToggleBinding

import app.content.DateTimeFormats

import app.prefs.AppPrefs

import app.perf.PerfLogger

import app.ticket.ui.CatalogTicketClickHandler
import app.ticket.ui.CatalogTicketObserver

import app.ui7.TokyoTime

import java.time.ZonedDateTime

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.benefit.TicketTypePattern
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

import ticket.TicketTypePatternCompanion

class TicketListAdapter(
    val ticketDetail: UsingTicketDetail,
    val ticketDisplayCallback: CatalogTicketClickHandler,
    @JvmField val catalogCallback: CatalogTicketClickHandler,
    @JvmField val couponCallback: CatalogTicketObserver,
    val myTicketMode: MyTicketMode,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField val catalogList = ticketDetail.catalogList
    @JvmField val couponList = ticketDetail.couponList
    /**
     * Only the two with-coupon patterns get a header row at position 0. Every other pattern gives
     * offset 0, so the catalog starts at position 0.
     */
    @JvmField val couponOffset = TicketTypePatternCompanion.of(ticketDetail.type, ticketDetail.typeDetail).let {
        when (it) {
            TicketTypePattern.TICKET_WITH_COUPON, TicketTypePattern.TICKET_FACILITY_WITH_COUPON -> 1
            else -> 0
        }
    }
    /**
     * Example: with a header and 3 catalog entries, catalogEnd is 4, so positions 1 to 3 are
     * catalog rows and 4 onward are coupons.
     */
    @JvmField val catalogEnd = catalogList.size + couponOffset
    private val itemCount = couponList.size + catalogEnd
    /**
     * Compared once, at construction, against the current Tokyo time, so the value does not change
     * while the adapter lives unless it is reassigned.
     */
    var endOfPeriod = run {
        val zone = DateTimeFormats.tokyoZone
        // Only the first expireDate entry is used. With none, or one that does not parse, the
        // list counts as within its period; the detail binder logs the invalid date.
        val endOfPeriod = runCatching { ZonedDateTime.parse(
            ticketDetail.expireDate.value.first(),
            DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm:ss")
        ) }.getOrNull() ?: return@run false
        TokyoTime.nowInTokyo().isAfter(endOfPeriod)
    }

    override fun getItemCount(): Int = itemCount

    /**
     * Example with couponOffset 1 and catalogEnd 4: position 0 is the ticket, 2 is a catalog row
     * and 5 is a coupon.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < couponOffset -> VIEW_TYPE_TICKET
        position < catalogEnd -> VIEW_TYPE_CATALOG
        else -> VIEW_TYPE_COUPON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = CommonHelpers.inflaterFrom(parent, "parent")
        val view = FavoriteToggleBinding.inflate(inflater, parent, false)
        val holder = CatalogImageViewHolder(view, myTicketMode)
        // Catalog and coupon rows share ItemClickListener and are told apart by the 0 or 1 passed
        // with the holder.
        with(view.button) {
            setOnClickListener(
                when (viewType) {
                    VIEW_TYPE_TICKET -> {
                        TicketRowClickListener(this@TicketListAdapter)
                    }
                    VIEW_TYPE_CATALOG -> {
                        ItemClickListener(this@TicketListAdapter, holder, 0)
                    }
                    else -> ItemClickListener(this@TicketListAdapter, holder, 1)
                }
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CatalogImageViewHolder
        when (getItemViewType(position)) {
            VIEW_TYPE_TICKET -> {
                val endOfPeriod = endOfPeriod
                val coupon = ticketDetail
                holder.run {
                    PerfLogger.logger.D(coupon.toString())
                    bindImage(coupon.imageUrl)
                    binding.apply {
                        label.text = coupon.name
                        // An ended period passes false to setFavoriteState and shows the
                        // end-of-period text instead of the show text.
                        setFavoriteState(!endOfPeriod)
                        this.button.setText(
                            when {
                                endOfPeriod -> R.string.using_ticket_end_of_period
                                else -> R.string.using_ticket_show
                            }
                        )
                        // 再描画
                        executePendingBindings()
                    }
                }
            }
            VIEW_TYPE_CATALOG -> {
                // Shifted by the header offset: position 2 with offset 1 reads catalogList[1].
                val position1 = position - couponOffset
                val endOfPeriod = endOfPeriod
                val coupon = catalogList[position1]
                holder.run {
                    PerfLogger.logger.D(coupon.toString())
                    bindImage(coupon.imageUrl)
                    binding.apply {
                        label.text = coupon.name
                        val use = coupon.useButton
                        val used = coupon.status == 1
                        setFavoriteState(!endOfPeriod && use.enable)
                        this.button.text = when  {
                            endOfPeriod -> itemView.context.getString(R.string.using_ticket_end_of_period)
                            else -> use.text
                        }
                        // The selected state is true when the entry is used (status 1), or when
                        // offline and the mode needs no user action. An unused entry while online
                        // gives false.
                        setSelectedState(!(!used && (!AppPrefs.isOffline() || myTicketMode.requiresUserAction)))
                        // 再描画
                        executePendingBindings()
                    }
                }
            }
            else -> {
                // Counted from the end of the catalog block: position 5 with catalogEnd 4 reads
                // couponList[1].
                val position1 = position - catalogEnd
                val coupon = couponList[position1]
                holder.run {
                    PerfLogger.logger.D(coupon.toString())
                    bindImage(coupon.imageUrl)
                    binding.apply {
                        label.text = coupon.name
                        val use = coupon.useButton
                        // Coupons ignore endOfPeriod. The favorite state is always true and the
                        // button always shows the coupon's own text.
                        setFavoriteState(true)
                        this.button.text= use.text
                        // Selected when the coupon's button is disabled, or when offline and the
                        // mode needs no user action.
                        setSelectedState(!(use.enable && (!AppPrefs.isOffline() || myTicketMode.requiresUserAction)))
                        executePendingBindings()
                    }
                }
            }
        }
    }

    /**
     * getItemViewType returns these values, and they come back to onCreateViewHolder as viewType.
     */
    private companion object {
        const val VIEW_TYPE_TICKET = 0
        const val VIEW_TYPE_CATALOG = 1
        const val VIEW_TYPE_COUPON = 2
    }
}
