/*
 * Binds one expandable section row: bind takes a SectionManageInfoList and its position, sets
 * header visibility and list padding by layout pattern, picks a layout manager, then builds or
 * reuses a child adapter filled from one of the section's lists. Taps come back through
 * clickListener, which the right button, the action header and many child adapters invoke with the
 * section or its content. Some state lives across binds of a recycled row: antennaAdapter,
 * walkThroughAdapter and bannerAdapter are built once and reused, channelMap keeps antenna scroll
 * state, and selectedFeatureIndex remembers the chosen tab. bind must run before item or
 * boundPosition is read, because item is lateinit.
 */
package app.editor

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.facility.ui.AdSectionAdapter
import app.facility.ui.ListMode
import ui.binding.ExpandableListBinding
import com.google.android.material.datepicker.m_2
import com.google.android.material.datepicker.n_2
import da0.PerfLogger
import app.coroutines.ActionDispatchFunction
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import app.benefit.click.LayoutPattern
import app.banner.BannerInfo
import app.banner.OpenMode
import app.banner.SectionBenefitItem
import app.banner.SectionManageInfoList
import app.prefs.CacheHolder
import app.ui7.buildWalkThroughItems
import app.ui7.NoticeScreenUtils
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToCouponDetailFragment
import app.content.MobilityNavigator
import app.core2.dpToPx
import app.core2.setSingleClickListener
import app.benefit.mapping.toTicketSectionItem

/**
 * clickListener is nullable and is always called with ?., so with no listener the right button,
 * the action header and the ticket-free child taps do nothing here.
 */
class SectionViewHolder(
    val binding: ExpandableListBinding,
    private val sectionTitle: String? = null,
    private val clickListener: ((Any?) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set on every bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: SectionManageInfoList

    var onSectionEvent: ((Any?) -> Unit)? = null
    lateinit var antennaAdapter: SectionAntennaChildAdapter
    lateinit var walkThroughAdapter: WalkThroughAdapter
    var headerStateListener: ((Any?) -> Unit)? = null
    /**
     * Called only once, with the new WalkThroughAdapter, the first time a walk-through section is
     * bound on this holder.
     */
    var walkThroughInitializer: ((Any?) -> Unit)? = null
    /**
     * Handed only to the TicketSectionAdapter2 built for LayoutPattern07 sections.
     */
    var nearMissCallback: ((Any?) -> Unit)? = null
    var sectionCallback: ((Any?) -> Unit)? = null
    /** The section list's own listeners, as its adapter hands them in: a section's tap, its load, a selection, a subscription. */
    var onSectionTap: ((Any?) -> Unit)? = null
    var sectionListener: ((Any?, Any?, Any?) -> Unit)? = null
    var onSelectCallback: ((Any?) -> Unit)? = null
    var subscription: ((Any?) -> Unit)? = null
    /** The position bound last, which the adapter reads back when the row is recycled. */
    val boundPosition: Int get() = itemPosition
    /**
     * Copied from item.layoutPattern on each bind; the !! there throws if the section has no
     * pattern.
     */
    var layoutPattern: Int = 0
    /**
     * Passed into the tab adapter and written back by its pageListener, so a rebound row reopens
     * on the last chosen tab; bind never resets it, so it carries over when the holder is rebound
     * to another section.
     */
    var selectedFeatureIndex: Int = 0
    /**
     * Written at the start of bind and read back through boundPosition.
     */
    var itemPosition: Int = 0
    /**
     * Created on the first LayoutPattern91 bind and reused afterwards, so the same adapter
     * instance returns on every later bind.
     */
    var bannerAdapter: AdCardAdapter? = null
    /**
     * Holds antenna scroll state by key; the antenna adapter's binding callback merges new entries
     * into it or clears it.
     */
    var channelMap: HashMap<String, Parcelable> = HashMap()

    /**
     * Steps run in a fixed order: header and padding, right button, layout manager, child adapter,
     * scroll listener, button click, binding.e(), and last the walk-through title, so later steps
     * override what earlier ones set.
     */
    fun bind(item: SectionManageInfoList, position: Int) {
        this.itemPosition = position
        this.item = item
        binding.viewModel = item
        val title = binding.sectionName
        val rightButton = binding.btnMoreData
        // Non-null assertion: a section without a layout pattern throws here before any view
        // changes beyond title lookup.
        layoutPattern = item.layoutPattern!!

        val sectionHeaderIcon = binding.sectionHeaderIcon
        val sectionHeader = binding.sectionParentsHeader
        // Hidden by default so a recycled row never keeps the icon; only LayoutPattern01 shows it
        // again.
        sectionHeaderIcon.visibility = View.GONE
        val itemList = binding.listSpotChild
        // デフォルトのpadding
        itemList.setPadding(
            dpToPx(13f),
            0,
            dpToPx(13f),
            dpToPx(16f)
        )

        // Reset on each bind because the layoutPatternIds branch switches overscroll off and the
        // view is recycled between sections.
        itemList.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS

        // decorationが無い場合のみ追加
        if (itemList.itemDecorationCount == 0) itemList.addItemDecoration(m_2(2))

        // Both are reset to visible because several branches hide them, and a recycled row would
        // otherwise stay hidden.
        sectionHeader.visibility = View.VISIBLE
        binding.sectionNameArea.visibility = View.VISIBLE
        // Branches match top to bottom, so the named patterns win over membership in
        // layoutPatternIds if a value appears in both.
        when (layoutPattern) {
            LayoutPattern.LayoutPattern01.value -> {
                sectionHeaderIcon.visibility = View.VISIBLE
                itemList.setPadding(
                    dpToPx(13f),
                    0,
                    dpToPx(13f),
                    dpToPx(26f)
                )
            }
            LayoutPattern.LayoutPattern03.value,
            LayoutPattern.LayoutPattern04.value -> {
                itemList.setPadding(
                    0,
                    0,
                    0,
                    dpToPx(16f)
                )
            }
            LayoutPattern.LayoutPattern09.value -> {
                // アンテナ
                sectionHeader.visibility = View.GONE
                itemList.setPadding(
                    0,
                    0,
                    0,
                    0
                )
            }
            LayoutPattern.LayoutPattern80.value -> {
                // キャンペーンセクション
                sectionHeader.visibility = View.GONE
                itemList.setPadding(
                    dpToPx(16f),
                    dpToPx(16f),
                    dpToPx(16f),
                    dpToPx(16f)
                )
            }
             in LayoutPattern.layoutPatternIds() -> {
                 sectionHeader.visibility = View.GONE

                 // Decorations and overscroll are removed so these patterns lie flush with no
                 // padding at all.
                 val countDecor = itemList.itemDecorationCount
                 repeat(countDecor) { i ->
                     itemList.removeItemDecorationAt(i)
                 }
                 itemList.overScrollMode = View.OVER_SCROLL_NEVER
                 itemList.setPadding(
                     0,
                     0,
                     0,
                     0
                 )

             }
            else -> {
                itemList.setPadding(
                    dpToPx(13f),
                    0,
                    dpToPx(13f),
                    dpToPx(26f)
                )
            }
        }

        // セクション個別のtextView設定
        when (item.rightButtonTextType) {
            // Any other button type, null included, falls to the last branch and hides the button.
            ListMode.MAP_SEARCH -> {
                rightButton.text =
                    itemView.context.getString(R.string.section_right_btn_text_map)
                rightButton.visibility = View.VISIBLE
            }
            ListMode.SEE_MORE -> {
                rightButton.text =
                    itemView.context.getString(R.string.map_search_my_spot_more_history)
                rightButton.visibility = View.VISIBLE
            }
            else -> {
                rightButton.visibility = View.GONE
            }
        }

        val layoutManager = when (item.layoutPattern) {
            LayoutPattern.LayoutPattern03.value -> {
                // The horizontal grid's span count is its row count: 7 items gives 3 rows, 2 items
                // gives 2, and 0 items gives 1, since a span count below 1 is rejected by
                // GridLayoutManager.
                val size = when {
                    item.velraTiaContentInfo.size >= 3 -> 3
                    else -> item.velraTiaContentInfo.size.coerceAtLeast(1)
                }
                GridLayoutManager(itemView.context, size, RecyclerView.HORIZONTAL, false)
                    .apply { initialPrefetchItemCount = 6 }
            }
            // These patterns list vertically; the antenna pattern below is vertical too, and every
            // other pattern scrolls horizontally with 3 items prefetched.
            LayoutPattern.LayoutPattern04.value,
            LayoutPattern.LayoutPattern80.value,
            LayoutPattern.LayoutPattern91.value ->
                LinearLayoutManager(itemView.context)

            LayoutPattern.LayoutPattern09.value ->
                LinearLayoutManager(itemView.context)
            else ->
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                    .apply { initialPrefetchItemCount = 3 }
        }

        itemList.apply {
            this.layoutManager = layoutManager
            visibility = View.VISIBLE
            binding.aroundSectionEmpty.visibility = View.GONE
            // Cleared first, so a branch that assigns nothing, such as an empty coupon list,
            // leaves the row empty instead of showing the previous section's adapter.
            adapter = null

            when (item.layoutPattern) {
                LayoutPattern.LayoutPattern01.value -> {
                    this.adapter = SectionItemAdapter(
                        item.personalizeWebViewInfo + item.velraTiaContentInfo,
                        item,
                        layoutPattern,
                        clickListener
                    )
                }
                LayoutPattern.LayoutPattern04.value -> {
                    // contentを結合
                    item.selectedFeatureInfo?.let { featureInfo ->
                        featureInfo.run {
                            // Area chips come first, then selected features, and the last entry is
                            // appended once more: [a, b, c] becomes [a, b, c, c]; nulls are
                            // dropped only when the list is handed to the adapter.
                            val chipsInfo = areaFeature + selectedFeature

                            val selectedSpot = chipsInfo + chipsInfo.takeLast(1)

                            // spotが空の場合はタブを表示しない。
                            if(selectedFeature.isNotEmpty()) {
                                // tab表示
                                this@apply.adapter =
                                    SelectedContentsAdapter(
                                        ArrayList(selectedSpot.filterNotNull()),
                                        selectedFeatureIndex,
                                        item,
                                        layoutPattern,
                                        clickListener
                                    ).apply {
                                        // Keeps the page the user switched to so the next bind
                                        // starts from it.
                                        pageListener = { selectedFeatureIndex = it }
                                    }
                            }
                        }
                    }
                }

                LayoutPattern.LayoutPattern05.value -> {
                    // Header taps report the whole section through clickListener; the section name
                    // area is hidden because this header replaces it.
                    binding.sectionActionHeader.viewModel = ActionDispatchFunction(0) {
                        clickListener?.invoke(item)
                    }
                    binding.sectionNameArea.visibility = View.GONE

                    // With no content the list is hidden and the empty view shown; the empty view
                    // was reset to hidden above so a recycled row doesn't keep it.
                    if (item.velraTiaContentInfo.isNotEmpty()) {
                        adapter =
                            SectionAdapter(item, layoutPattern, clickListener, kind = 1)
                                .apply { submitList(item.velraTiaContentInfo) }
                    } else {
                        // Empty 状態の表示：RVを消して空ビューを見せる
                        this.visibility = View.GONE
                        binding.aroundSectionEmpty.visibility = View.VISIBLE
                    }
                }

                LayoutPattern.LayoutPattern07.value -> {
                    // セクションタイトルをバインド
                    title.text = item.sectionName
                    // The only adapter here that receives nearMissCallback; it lists the near-miss
                    // and shelter entries and the title comes from sectionName.
                    adapter = TicketSectionAdapter2(
                        item,
                        layoutPattern,
                        nearMissCallback,
                        clickListener
                    ).apply {
                        submitList(item.nearMissAndShelterInfoList)
                    }
                }

                // アンテナ
                LayoutPattern.LayoutPattern09.value -> {
                    // The adapter is built once per holder with the item of that first bind; later
                    // binds only submit the new channel list to it.
                    if (item.channels.isNotEmpty() == true) {
                        if (!this@SectionViewHolder::antennaAdapter.isInitialized) {
                            antennaAdapter = SectionAntennaChildAdapter(
                                item, clickListener
                            ).apply {
                                scrollStates = channelMap

                                // The callback gets a position and a map: a non-null position
                                // scrolls this list there, a non-null map is merged into
                                // channelMap, and a null map clears it.
                                binding = { (position, content): Pair<Int?, HashMap<String, Parcelable>?> ->
                                    if (position != null) {
                                        scrollToPosition(position)
                                    }
                                    content?.let {
                                        channelMap.putAll(it)
                                    } ?: run {
                                        channelMap.clear()
                                    }
                                }
                            }
                        }
                        // Reused on each bind so the antenna list keeps one adapter across
                        // recycling.
                        val adapter = antennaAdapter

                        adapter.submitList(item.channels)
                        this@apply.adapter = adapter

                        // デフォルトで付いているdecorationの削除
                        val itemCount = itemDecorationCount
                        // Only runs when decorations exist, removing the one added at the top of
                        // bind so antenna channels sit without spacing.
                        when {
                            itemCount > 0 -> itemCount
                            else -> null
                        }?.let {
                            repeat(it) { i ->
                                this@apply.removeItemDecorationAt(i)
                            }
                        }
                    }
                }

                //チケットセクション
                LayoutPattern.LayoutPattern21.value -> {
                    // Sources are tried in order: tickets, then purchased tickets, then the
                    // collection; the user history check after the chain replaces whatever was
                    // set, so non-empty history always wins.
                    if (item.ticketList.isNotEmpty() == true) {
                        this.adapter =
                            TicketSectionAdapter2(item, layoutPattern, clickListener).apply {
                                // A tapped ticket is cast to TicketSectionItem and opens its
                                // ticket screen keyed by cd as a string; a non-null argument of
                                // another type throws ClassCastException.
                                ticketListener = { ticket: Any? ->
                                    (ticket as TicketSectionItem?)?.let {
                                        NoticeScreenUtils.findNavController(itemView).navigate(MapHelpers.newTicketState(it.cd.toString(), it))
                                    }
                                }
                                submitList(item.ticketList)
                            }
                    } else if (item.purchaseHistoryTicket.isNotEmpty() == true) {
                        this.adapter =
                            TicketListAdapter(
                                ItemDiffCallback.ticketCallback,
                                TicketListAdapter.VIEW_TYPE_PURCHASED_TICKET
                            ).apply {
                                submitList(item.purchaseHistoryTicket)
                            }
                    } else if (item.myCollectionInfoList.isNotEmpty()) {
                        this.adapter = SectionAdapter(item, layoutPattern, clickListener, kind = 4)
                            .apply { submitList(item.myCollectionInfoList) }
                    }

                    if (item.userReferenceHistory.isNotEmpty()) {
                        this.adapter = TicketSectionAdapter2(item, layoutPattern, clickListener)
                            .apply {
                                // mapNotNull drops null history entries and those whose conversion
                                // yields null.
                                submitList(item.userReferenceHistory.mapNotNull { it?.toTicketSectionItem() })
                            }
                    }
                }

                //利用歴と閲覧歴
                LayoutPattern.LayoutPattern23.value -> {
                    // The first non-empty source wins: history, then coupons, then mobilities;
                    // with none, the logger is called and the adapter still gets an empty list.
                    val conversionItemList: List<SectionBenefitItem> = when {
                        item.userReferenceHistory.isNotEmpty() -> {
                            // Null history entries and failed conversions map to null and are
                            // filtered out, so the list may be shorter than the history.
                            item.userReferenceHistory.map { historyTicket ->
                                val historyTicketItem = historyTicket?.toTicketSectionItem()
                                historyTicketItem?.let { ticket ->
                                    SectionBenefitItem(
                                        imageUrl = ticket.imageUrl,
                                        onItemClick = {
                                            NoticeScreenUtils.findNavController(itemView).navigate(MapHelpers.newTicketState(ticket.cd.toString(), ticket))
                                        }
                                    )
                                }
                            }.filterNotNull()
                        }
                        item.couponList.isNotEmpty() -> {
                            // Null coupons stay in the list with no image, and tapping one does
                            // nothing.
                            item.couponList.map { coupon ->
                                    SectionBenefitItem(
                                        imageUrl = coupon?.imageUrl,
                                        onItemClick = {
                                            coupon?.let { NoticeScreenUtils.findNavController(itemView).navigate(ActionGlobalToCouponDetailFragment(it.cd, it)) }
                                        }
                                    )
                            }
                        }
                        item.mobilities.isNotEmpty() -> {
                            item.mobilities.map { mobility ->
                                SectionBenefitItem(
                                    imageUrl = mobility.thumbnailImgUrl,
                                    onItemClick = {
                                        MobilityNavigator.openReservation(itemView, mobility)
                                    }
                                )
                            }
                        }
                        else -> {
                            PerfLogger.logger.F()
                            emptyList()
                        }
                    }

                    adapter = SectionAdapter(item, layoutPattern, clickListener, kind = 2)
                        .apply { submitList(conversionItemList) }
                }
                //クーポンセクション
                LayoutPattern.LayoutPattern31.value -> {
                    // An empty coupon list leaves the list without an adapter, so the row shows no
                    // items.
                    if (item.couponList.isNotEmpty()) {
                        adapter = SectionAdapter(item, layoutPattern, clickListener, kind = 3)
                            .apply { submitList(item.couponList) }
                    }
                }

                //モビリティセクション
                LayoutPattern.LayoutPattern41.value,
                LayoutPattern.LayoutPattern42.value,
                LayoutPattern.LayoutPattern43.value -> {
                    // Patterns 41 to 43 share one adapter kind; an empty mobility list leaves the
                    // row without items.
                    if (item.mobilities.isNotEmpty()) {
                        adapter = SectionAdapter(item, layoutPattern, clickListener, kind = 0)
                            .apply { submitList(item.mobilities) }
                    }
                }

                //モビリティセクション
                LayoutPattern.Layoutpattern44.value -> {
                    if (item.mobilities.isNotEmpty()) {
                        adapter =
                            MobilityAdapter(layoutPattern, clickListener).apply {
                                submitList(item.mobilities)
                            }
                    }
                }

                LayoutPattern.LayoutPattern70.value -> {
                    // Only the first prefecture's first area supplies banners; a missing level at
                    // any step yields null and no adapter is set.
                    val campaignList = item.prefectureBannerList
                        .firstOrNull()
                        ?.areaList
                        ?.firstOrNull()
                        ?.bannerList?.toMutableList()

                    campaignList?.let {
                        this.adapter = OtokuListAdapter(
                            sectionType = 0,
                            otokuList = campaignList
                        )
                    }
                }
                //キャンペーンセクション
                LayoutPattern.LayoutPattern80.value -> {
                    if (item.campaignList.isNotEmpty()) {
                        this.adapter =
                            SectionItemAdapter(
                                layoutPattern,
                                item.campaignList,
                                clickListener,
                                item,
                            )
                    }
                }

                //オトクセクション
                LayoutPattern.LayoutPattern85.value -> {
                        // Same first-prefecture, first-area lookup as LayoutPattern70, with no
                        // adapter when any level is missing.
                        val areaList = item.prefectureBannerList.firstOrNull()?.areaList?.firstOrNull()
                        val otokuList = areaList?.bannerList?.toMutableList()

                        otokuList?.let {
                            this.adapter =
                                OtokuListAdapter(
                                    sectionType = 0,
                                    otokuList = otokuList
                                )
                        }
                }

                LayoutPattern.LayoutPattern86.value -> {
                    // Each area banner becomes a BannerInfo with its transition pattern parsed
                    // into an OpenMode; the adapter is set even when the list is empty.
                    val otherList = item.areaBannerList.map { areaBannerInfo ->
                        BannerInfo(
                            areaBannerInfo.sortNo,
                            areaBannerInfo.thumbnailImgUrl,
                            areaBannerInfo.externalSiteUrl,
                            OpenMode.parseOpenMode(areaBannerInfo.transitionPattern),
                            areaBannerInfo.transitionAreaAliasCode
                        )
                    }
                    this.adapter = OtokuListAdapter(
                        0,
                        otherList
                    )
                }

                // 広告セクション
                LayoutPattern.LayoutPattern90.value -> {
                    // The ad adapter is set only when ad data exists and the residence country is
                    // JAPAN; otherwise the row stays empty.
                    item.adMobData?.let {
                        if (CacheHolder.residenceCountries == ResidenceCountries.JAPAN) {
                            this.adapter = AdSectionAdapter(it, 6)
                        }
                    }
                }

              LayoutPattern.LayoutPattern91.value -> {
                if (CacheHolder.residenceCountries == ResidenceCountries.JAPAN) {
                  // Built lazily and kept in bannerAdapter, so rebinding reuses the same instance.
                  if (bannerAdapter == null) {
                    bannerAdapter = AdCardAdapter(0)
                  }

                  adapter = bannerAdapter
                }
              }

                //Walk Throughセクション
                LayoutPattern.LayoutPattern95.value -> {
                    // Built once per holder, so the walk-through items are created from the
                    // context only on the first bind; later binds reuse the adapter as is.
                    if (!this@SectionViewHolder::walkThroughAdapter.isInitialized) {
                        val walkThrough = WalkThroughAdapter(
                            data = buildWalkThroughItems(itemView.context),
                            context = itemView.context,
                            layoutPattern = layoutPattern,
                            onItemClick = clickListener,
                            sectionInfo = item
                        )
                        walkThroughAdapter = walkThrough
                        // Header state changes from the adapter are passed to walkThroughHide on
                        // the row's view.
                        walkThrough.headerState = {
                            itemView.walkThroughHide(
                                it
                            )
                        }
                        walkThroughInitializer?.invoke(walkThrough)
                    }
                    adapter = walkThroughAdapter
                }

                else -> {
                    // Any pattern without its own branch uses this adapter over
                    // velraTiaContentInfo; the !! throws if the pattern is null.
                    this.adapter = VelraTiaAdapter(
                        item.layoutPattern!!,
                        item.velraTiaContentInfo,
                        clickListener,
                        item
                    )
                }
            }
        }

        // Every pattern except the antenna gets a scroll listener built from this holder and the
        // current item.
        if (item.layoutPattern != LayoutPattern.LayoutPattern09.value) {
            itemList.addOnScrollListener(n_2(this@SectionViewHolder, item, 2))
        }

        // セクションの個別処理バインド部分
        rightButton.setSingleClickListener {
            // The button reports the section bound now, since the lambda reads the item passed to
            // this bind.
            clickListener?.invoke(item)
        }

        binding.e()

        // Runs last so the fixed walk-through title replaces any title set earlier in bind when
        // the pattern value is 95.
        if (layoutPattern == 95) {
            title.setText(R.string.section_walk_through_title)
        }
    }
}
