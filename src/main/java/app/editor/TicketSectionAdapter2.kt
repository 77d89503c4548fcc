/*
 * Runs in one of two modes, fixed by the constructor: kind 0 lists NearMissAndShelterInfo banners
 * drawn by TicketStateLambda, and kind 1 lists TicketSectionItem rows in TicketViewHolder. Banner
 * position changes and taps go to ticketListener. Ticket position changes go to clickListener. In
 * ticket mode, creating a holder reassigns ticketListener to forward to clickListener, so the two
 * listeners are linked once the first holder exists.
 */
package app.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.banner.NearMissAndShelterInfo
import app.banner.SectionManageInfoList
import app.benefit.click.ComposeBannerViewHolder
import app.benefit.click.TicketStateLambda
import app.benefit.click.TicketViewHolder
import app.facility.ui.ScrollTrackingListAdapter
import app.rank.LayoutPatternContent
import app.core2.setSingleClickListener as setOnSingleClickListener
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import ui.binding.TicketSectionBinding

/** Lists near-miss/shelter banners (kind 0) or ticket section items (kind 1). */
class TicketSectionAdapter2 : ScrollTrackingListAdapter<Any> {
    /**
     * Set only by the constructor that is called. Every override switches on it.
     */
    private val kind: Int
    private val sectionInfo: SectionManageInfoList?
    private val sectionPosition: Int
    private val clickListener: ((Any?) -> Unit)?
    var ticketListener: ((Any?) -> Unit)? = null

    /**
     * Banner rows: the listeners as the section row hands them in.
     */
    constructor(
        sectionInfo: SectionManageInfoList?,
        sectionPosition: Int,
        clickListener: ((Any?) -> Unit)?,
        ticketListener: ((Any?) -> Unit)?
    ) : super(ItemDiffCallback.typeCallback) {
        kind = 0
        this.sectionInfo = sectionInfo
        this.sectionPosition = sectionPosition
        this.clickListener = clickListener
        this.ticketListener = ticketListener
    }

    /**
     * Ticket mode. ticketListener stays null here until onCreateViewHolder assigns it.
     */
    constructor(
        sectionInfo: SectionManageInfoList?,
        sectionPosition: Int,
        clickListener: ((Any?) -> Unit)?
    ) : super(ItemDiffCallback.ticketItemCallback) {
        kind = 1
        this.sectionInfo = sectionInfo
        this.sectionPosition = sectionPosition
        this.clickListener = clickListener
    }

    /**
     * Banner items must be non-null for kind 0, and ticket items for kind 1, or the !! throws.
     */
    override fun onPositionChanged(position: Int) {
       when (kind){
           0 ->{
               val item = getItem(position) as NearMissAndShelterInfo?
               ticketListener?.invoke(
                   LayoutPatternContent(
                       sectionPosition, sectionInfo, item!!
                   )
               )
           }
            else -> {
                val item = getItem(position) as TicketSectionItem?
                clickListener?.invoke(
                    LayoutPatternContent(
                        sectionPosition, sectionInfo, item!!
                    )
                )
            }
       }


    }


    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            0 -> {
                javaClass.name.hashCode()
            }

            else -> {
                // Every ticket row returns this one layout id, so all ticket rows share one holder
                // pool.
                R.layout.item_section_ticket_child
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        when (kind) {
            0 -> {
                val holder = holder as ComposeBannerViewHolder
                val item = getItem(position) as NearMissAndShelterInfo?
                holder.binding.rootView.setOnSingleClickListener {
                    // A tap passes the raw item, possibly null, not the LayoutPatternContent that
                    // onPositionChanged sends.
                    ticketListener?.invoke(item)
                }
                // Throws for a null item. The click listener above has already been set when it
                // does.
                item!!
                holder.binding.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        TicketStateLambda(item)
                    }
                }
            }

            else -> {
                val holder = holder as TicketViewHolder
                val item = getItem(position) as TicketSectionItem
                holder.bind(item)
            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (kind) {

            0 -> {
                ComposeBannerViewHolder(ComposeView(parent.context))
            }

            else -> {

                val inflater = LayoutInflater.from(parent.context)

                TicketViewHolder(
                    TicketSectionBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    sectionInfo
                ).apply {
                    // The qualifier targets the adapter's own ticketListener, not a property of
                    // the new holder. It is overwritten on every ticket holder creation, each time
                    // with a lambda that forwards to clickListener.
                    this@TicketSectionAdapter2.ticketListener = { content -> clickListener?.invoke(content) }
                }
            }
        }


    }
}
