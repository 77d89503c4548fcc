/*
 * Serves one section row whose item type is fixed by kind: 0 Mobility, 1 VelraTiaContentInfo, 2
 * SectionBenefitItem, 3 CouponSectionItem, 4 MyCollectionInfo holding a coupon or a ticket. The
 * same kind picks the diff callback, the view type, the holder that is created and the cast used
 * when binding, so all four branches must agree for a given kind. Position changes and taps wrap
 * the item with sectionPosition and sectionInfo in a LayoutPatternContent for clickListener.
 */
package app.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.banner.SectionBenefitItem
import app.banner.SectionManageInfoList
import app.benefit.click.BindingViewHolder2
import app.benefit.click.ComposeCardViewHolder
import app.benefit.click.CouponViewHolder
import app.benefit.click.TicketViewHolder
import app.list.ComposeViewHolder
import app.facility.ui.ScrollTrackingListAdapter
import app.collection.MyCollectionInfo
import app.rank.LayoutPatternContent
import app.core2.setSingleClickListener as setOnSingleClickListener
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility
import ui.binding.ImageItemBinding3
import ui.binding.TicketSectionBinding

/**
 * kind is set once at construction. Every override below branches on it, so a list must only ever
 * contain the item type that matches its kind.
 */
class SectionAdapter(
    private val sectionInfo: SectionManageInfoList?,
    private val sectionPosition: Int,
    private val clickListener: ((LayoutPatternContent) -> Unit)?,
    val kind: Int
) :
    ScrollTrackingListAdapter<Any>(
        when (kind) {
            /**
             * Kind 0 and any kind above 4 fall to the else branch and use mobilityCallback.
             */
            1 -> ItemDiffCallback.velraTiaCallback
            2 -> ItemDiffCallback.sectionCallback
            3 -> ItemDiffCallback.couponCallback
            4 -> ItemDiffCallback.collectionCallback
            else -> ItemDiffCallback.mobilityCallback
        }
    ) {

    // For kinds 0 to 3 the item at the position must be non-null, or the !! throws before the
    // listener is called.
    override fun onPositionChanged(position: Int) {
        when (kind) {
            0 -> {
                val item = getItem(position) as Mobility?
                clickListener?.invoke(
                    LayoutPatternContent(
                        sectionPosition, sectionInfo, item!!
                    )
                )
            }
            1 -> {
                val item = getItem(position) as VelraTiaContentInfo?
                clickListener?.invoke(
                    LayoutPatternContent(
                        sectionPosition, sectionInfo, item!!
                    )
                )
            }

            2 -> {
                val item = getItem(position) as SectionBenefitItem?
                clickListener?.invoke(
                    LayoutPatternContent(
                        sectionPosition, sectionInfo, item!!
                    )
                )
            }

            3 -> {
                val item = getItem(position) as CouponSectionItem?
                clickListener?.invoke(
                    LayoutPatternContent(
                        sectionPosition, sectionInfo, item!!
                    )
                )
            }

            else -> {
                // The coupon wins over the ticket: a row with both set reports its coupon, and a
                // row with neither gives null.
                val item = if ((getItem(position) as MyCollectionInfo).coupon != null){
                    (getItem(position) as MyCollectionInfo).coupon
                }else if ((getItem(position) as MyCollectionInfo).ticket != null){
                    (getItem(position) as MyCollectionInfo).ticket
                }else{
                    null
                }

                // A collection row with neither a coupon nor a ticket reports nothing.
                if (item != null){
                    clickListener?.invoke(
                        LayoutPatternContent(
                            sectionPosition, sectionInfo, item
                        )
                    )
                }
            }
        }

    }


    // Kind 0 uses one shared hash value. Kind 3 always gives COUPON. Kind 4 decides per row. Kinds
    // 1 and 2, and any kind above 4, use the base adapter's value.
    override fun getItemViewType(position: Int): Int {
        return when (kind) {
            0 -> javaClass.name.hashCode()
            3 -> ProductType.COUPON.type
            // Checks the coupon first, in the same order as onPositionChanged and
            // onBindViewHolder. A row with both set therefore gets a CouponViewHolder and is bound
            // with its coupon.
            4 -> {if ((getItem(position) as MyCollectionInfo).coupon != null){ ProductType.COUPON.type }else { ProductType.TICKET.type }}
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (kind) {
            0 -> {
                val comHolder = holder as ComposeCardViewHolder
                val mobility = getItem(position) as Mobility
                comHolder.bind(mobility)
            }

            1 -> {
                val spot = getItem(position) as VelraTiaContentInfo?
                val comHolder = holder as ComposeViewHolder
                // A null spot skips both the content and the click listener for this bind.
                spot?.let { item ->
                    comHolder.bind {
                        VelraTiaContentCard(item, 0)
                    }
                    // The listener is set again on each bind, so it captures the item now shown. A
                    // tap reports the same content that onPositionChanged does.
                    comHolder.itemView.setOnSingleClickListener {
                        clickListener?.invoke(
                            LayoutPatternContent(
                                sectionPosition, sectionInfo , item
                            )
                        )
                    }

                }

            }

            2 -> {
                val bindHolder = holder as BindingViewHolder2
                val item = getItem(position) as SectionBenefitItem
                bindHolder.bind(item)
            }

            3 -> {
                val holder = holder as CouponViewHolder
                // Every kind 3 row must hold a non-null CouponSectionItem, or the !! throws.
                val item = getItem(position) as CouponSectionItem?
                holder.bind(item!!)
            }

            else -> {
                val coupon = (getItem(position) as MyCollectionInfo).coupon
                val ticket = (getItem(position) as MyCollectionInfo).ticket
                // The holder cast depends on getItemViewType having checked the same fields in the
                // same order. A row with neither field leaves the holder as it was.
                if (coupon != null){
                    val holder = holder as CouponViewHolder
                    holder.bind(coupon)
                }else if (ticket != null){
                    val holder = holder as TicketViewHolder
                    holder.bind(ticket)
                }

            }
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return when (kind) {
            0 -> {
                ComposeCardViewHolder(ComposeView(parent.context))
            }

            1 -> {
                ComposeViewHolder(ComposeView(parent.context))
            }

            2 -> {
                val binding = ImageItemBinding3.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BindingViewHolder2(binding)
            }

            3 -> {
                // sectionId is null whenever sectionInfo is null.
                CouponViewHolder(ComposeView(parent.context),sectionInfo?.sectionId)
            }

            else -> {

                val inflater = LayoutInflater.from(parent.context)

                // viewType comes from getItemViewType. For kind 4, COUPON gets a compose coupon
                // holder and any other value gets an inflated ticket holder.
                if (viewType == ProductType.COUPON.type) {
                    CouponViewHolder(ComposeView(parent.context),sectionInfo?.sectionId)
                } else {
                    val binding = TicketSectionBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                    TicketViewHolder(
                        binding,
                         sectionInfo
                    )
                }
            }
        }
    }
}
