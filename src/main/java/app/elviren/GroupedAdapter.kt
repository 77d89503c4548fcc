/*
 * Shows a sectioned list of VelraTiaItem rows in one RecyclerView: headers, content rows, footers,
 * native ad rows with their own header and footer, and a card row. getItemViewType turns each
 * item's row type into its enum ordinal. onCreateViewHolder maps that ordinal back to a layout and
 * a holder class, and onBindViewHolder picks its branch by holder class and casts the item to the
 * matching item class. The items list is the only shared state and must be assigned before the
 * adapter is used. Images load asynchronously through Coil, and clicks are routed through
 * ViewClickBinder.
 */
package app.elviren

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feature.ChildListItem
import app.ui7.ViewClickBinder
import app.ui8.isHidden
import coil.Coil
import coil.request.ImageRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import jp.co.toyota.myroute.R
import ui.binding.BenefitBinding
import ui.binding.DetailBindingBase
import ui.binding.SpotHeaderBinding
import ui.binding.TwoTextBinding

class GroupedAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Fixed set of two codes, exposed to Java as a static field.
         */
        @JvmField
        val ignoredCodes = setOf(
            "WTF0001046",
            "WTF0001067",
        )

        /**
         * Returns the NativeAd carried by any of the three ad item kinds. It returns null for
         * every other item or a null item, and the ad inside an ad item may itself be null.
         */
        @JvmStatic
        fun nativeAdOf(item: VelraTiaItem?): NativeAd? {
            return when (item) {
                is AdItem -> item.ad
                is AdHeaderItem -> item.ad
                is AdFooterItem -> item.ad
                else -> null
            }
        }
    }

    /**
     * Assigned from outside. Until it is set, getItemCount and every bind throw
     * UninitializedPropertyAccessException, and adapter positions index into it directly.
     */
    lateinit var items: List<VelraTiaItem>

    override fun getItemCount(): Int = this.items.size

    /**
     * onCreateViewHolder maps this ordinal back through VelraTiaRowType.entries, so both sides
     * rely on the same enum order.
     */
    override fun getItemViewType(position: Int): Int = items[position].rowType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder extends BaseViewHolder, so this cast holds. The
        // item casts in the branches below hold only while each item's row type matches the holder
        // created for it.
        val holder = holder as BaseViewHolder
        val item = items[position]
        when (holder) {
            is ViewBindingViewHolder -> {
                val adapterItem = item as ContentItem
                holder.binding.apply {
                    info = adapterItem
                    // Pushes the new info into the views now rather than on the next frame, so a
                    // recycled row does not show the previous item's data.
                    executePendingBindings()
                }
                // requireViewById throws if the layout lacks this id. The request is queued, so
                // the placeholder shows until the image arrives.
                holder.itemView.requireViewById<ImageView>(R.id.round_vertical_image).also {
                    Coil.imageLoader(it.context)
                        .enqueue(
                            ImageRequest.Builder(it.context)
                                .data(adapterItem.item.imgUrl).target(it)
                                .placeholder(R.drawable.ic_info_photo_01)
                                .build()
                        )
                }

                holder.itemView.apply {
                    ViewClickBinder.bind(this, SectionContentClick(adapterItem, holder))
                }
            }

            is AdViewHolder -> {
                val adapterItem = item as AdItem
                with(holder.binding) {
                    val adContainer = rootView as FrameLayout
                    val adRoot = constraintRoot as ConstraintLayout
                    val adHeadline = requestIdWrapper as TextView
                    val adBody = mediationWrapper as TextView
                    val adAdvertiser = adUnitIdWrapper as TextView
                    val adMedia = mediaView as MediaView
                    // A row without an ad stays in the list but is hidden, so positions still line
                    // up with items.
                    adContainer.isHidden = adapterItem.ad == null

                    adapterItem.ad?.also { ad ->
                        adMedia.setMediaContent(ad.mediaContent)
                        // Each text asset is shown only when it is non-empty, because an ad may
                        // omit its headline, body or advertiser.
                        adHeadline.isVisible = !ad.headline.isNullOrEmpty()
                        adHeadline.text = ad.headline
                        adBody.isVisible = !ad.body.isNullOrEmpty()
                        adBody.text = ad.body
                        adAdvertiser.isVisible = !ad.advertiser.isNullOrEmpty()
                        adAdvertiser.text = ad.advertiser
                        // 200dp converted to pixels for this screen, for example 600px at density
                        // 3.0.
                        val viewWidth =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                200f,
                                holder.itemView.context.resources.displayMetrics,
                            )
                                .toInt()
                        val mediaViewId = adMedia.id
                        // Aspect ratio of the ad media, used as the media view's dimension ratio
                        val aspectRatio = ad.mediaContent?.run { aspectRatio.toString() }
                        // Starts from the layout's current constraints so only the media view
                        // changes. aspectRatio is null when the ad has no media content; otherwise
                        // a float such as 1.7777778 becomes "1.7777778", read as width over
                        // height. With a ratio, the height follows the 200dp width; without one,
                        // the ratio is cleared so a value from an ad bound earlier to this
                        // recycled view does not linger.
                        ConstraintSet().also {
                            it.clone(adRoot)
                            if (aspectRatio != null) {
                                it.constrainWidth(mediaViewId, viewWidth)
                                it.setDimensionRatio(mediaViewId, aspectRatio)
                                it.constrainedWidth(mediaViewId, true)
                            } else {
                                it.constrainWidth(mediaViewId, viewWidth)
                                it.setDimensionRatio(mediaViewId, null)
                                it.constrainedWidth(mediaViewId, false)
                            }
                            it.applyTo(adRoot)
                        }
                        // Clears any constraint set held by the layout; the constraints just
                        // applied stay on the views' layout params.
                        adRoot.setConstraintSet(null)
                        adRoot.requestLayout()

                        (nativeAdView as NativeAdView).also {
                            // The asset views are registered with the NativeAdView before
                            // setNativeAd, so the ads SDK ties clicks and impressions to these
                            // views.
                            it.mediaView = adMedia
                            it.headlineView = adHeadline
                            it.advertiserView = adAdvertiser
                            it.bodyView = adBody
                            it.setNativeAd(ad)
                        }
                    }
                }
            }

            is RootBindingViewHolder -> {
                val adapterItem = item as HeaderItem
                // Cleared first because holders are recycled; a header with a null title would
                // otherwise keep the previous row's text.
                holder.binding.headerText.text = null
                adapterItem.title?.also {
                    holder.binding.headerText.text = it
                }
            }

            is BindingItemViewHolder -> {
                val adapterItem = item as FooterItem
                // The more button is visible only when the ticket exists and its moreData is true,
                // so a null ticket hides it.
                with(holder.binding) {
                    (this.moreButton as MaterialButton).isVisible =
                        adapterItem.ticket?.moreData == true
                    adapterItem.ticket?.also {
                        val title = holder.itemView.context.getString(
                            R.string.event_spot_footer_more_button_title_format,
                            it.name
                        )
                        (this.moreButton as MaterialButton).text = title
                        // The button is looked up by id and bound only when a ticket is present; a
                        // null lookup result skips the binding.
                        holder.itemView.findViewById<Button>(R.id.moreButton)?.also {
                            ViewClickBinder.bind(it, SectionMoreClick(adapterItem))
                        }
                    }
                }
            }
            is AdFooterViewHolder -> {
                val adapterItem = item as AdFooterItem
                // An ad footer reuses the footer layout without its more button, and with no ad
                // the whole row is hidden.
                holder.binding.apply {
                    (moreButton as MaterialButton).isVisible = false
                    (rootView as ConstraintLayout).isHidden = adapterItem.ad == null
                }
            }
            is AdHeaderViewHolder -> {
                val adapterItem = item as AdHeaderItem
                // The attribution label is set only when there is an ad; without one the row is
                // hidden anyway.
                holder.binding.rootView.isHidden = adapterItem.ad == null
                adapterItem.ad?.also {
                    holder.binding.headerText.setText(R.string.ad_attribution)
                }
            }

            is CardItemViewHolder -> {
                val adapterItem = item as AsianGamesItem
                // Uses the first child whose destination is DestinationOne. If none matches, the
                // image request gets null data and the title is empty.
                val item = adapterItem.section.childItem
                    .find { it.destination is ChildListItem.Destination.DestinationOne }

                Coil.imageLoader(holder.thumbnail.context)
                    .enqueue(
                        ImageRequest.Builder(holder.thumbnail.context)
                            .data(item?.imgUrl).target(holder.thumbnail)
                            .placeholder(R.drawable.ic_info_photo_01)
                            .build()
                    )
                holder.titleText.text = item?.title ?: ""
                holder.card.apply {
                    // The click handler receives the whole section plus the chosen child, which
                    // may be null.
                    ViewClickBinder.bind(holder.card, SectionCardClick(adapterItem.section, item, holder))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType's ordinal, and a viewType outside the entries throws. Because
        // this when is the returned expression, a new VelraTiaRowType value will not compile until
        // it gets a branch here.
        return when (VelraTiaRowType.entries[viewType]) {
            VelraTiaRowType.HEADER -> {
                // HEADER and AD_HEADER share one layout and differ only in holder class, which
                // decides how onBindViewHolder fills the row.
                val spotHeaderBinding =
                    SpotHeaderBinding.inflateEventHeader(LayoutInflater.from(parent.context), parent)
                RootBindingViewHolder(spotHeaderBinding)
            }

            VelraTiaRowType.AD_HEADER -> {
                val spotHeaderBinding =
                    SpotHeaderBinding.inflateEventHeader(LayoutInflater.from(parent.context), parent)
                AdHeaderViewHolder(spotHeaderBinding)
            }

            VelraTiaRowType.CONTENT -> {
                // attachToParent is false because RecyclerView adds the view itself; the parent is
                // still passed so its layout params resolve.
                val binding: TwoTextBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_event_spot_list_item_row,
                        parent,
                        false
                    )
                ViewBindingViewHolder(binding)
            }

            VelraTiaRowType.FOOTER -> {
                val detailBinding =
                    DetailBindingBase.inflate(LayoutInflater.from(parent.context), parent)
                BindingItemViewHolder(detailBinding)
            }

            VelraTiaRowType.AD_FOOTER -> {
                val detailBinding =
                    DetailBindingBase.inflate(LayoutInflater.from(parent.context), parent)
                AdFooterViewHolder(detailBinding)
            }

            // The native ad layout is inflated first, then bound, so BenefitBinding wraps an
            // existing view tree.
            VelraTiaRowType.AD -> {
                val adBinding = BenefitBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_event_spot_list_native_admob, parent, false
                        )
                )
                AdViewHolder(adBinding)
            }

            VelraTiaRowType.ASIAN_GAMES -> {
                // This row has no binding class, so the inflated View goes straight to
                // CardItemViewHolder.
                val adBinding =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_event_spot_asian_games_card, parent, false
                        )

                CardItemViewHolder(adBinding)
            }


        }
    }
}
