/*
 * Drives one RecyclerView list whose kind of row is fixed when the adapter is built: the mode set
 * by the constructor decides the row count, the view type of each position, which holder is
 * created and how an item is bound. Items are held as Any by the ListAdapter and cast in each mode
 * to the type that mode expects, so a submitted list must match the mode or the hard casts throw.
 * The two search modes add a header row at position 0. onItemDetailClick is shared state that each
 * clickable mode casts to its own callback type before calling it. Station-search and target-spot
 * rows are created and bound by helper objects.
 */
package app.facility.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import animation.CommonHelpers
import app.banner.Notice
import app.campaign.CampaignClickHandler
import app.campaign.TicketViewHolder
import app.chat.ActionHandler
import app.content.ClickActionListener
import app.content.ImageUtils
import androidx.viewbinding.ViewBindings
import app.core2.setSingleClickListener
import app.core2.toTransportKind
import lookup.MapIconType
import app.select.ContentsDetail
import app.spot.PoiSearch
import app.stationsearch.StationSearchHeaderViewHolder
import ui.stationsearch.diff.SearchStationDetail
import app.ui7.formatDistance
import com.google.android.libraries.places.api.model.AutocompletePrediction
import composition.CompositionStrategies
import contents.MultiContentsClickListener
import contents.MultiContentsViewHolder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList
import listitem.ItemKey
import ticket.TicketInsuranceUserInfo
import ticket.catalog.adapter.ComposeReserveViewHolder
import ticket.catalog.adapter.KanaTextWatcher
import ticket.catalog.adapter.NameChangeListener
import ticket.catalog.adapter.ReserveViewHolder
import ticket.catalog.adapter.SimpleItemViewHolder
import ticket.catalog.adapter.TicketDiffCallback
import ui.binding.CheckableCardBinding
import ui.binding.EditFormBinding
import ui.binding.MapBottomSheetFragmentBinding
import ui.binding.MultiLayoutBinding
import ui.binding.SpotHeaderBinding
import ui.binding.PeltaRiaResultItemBinding
import ui.binding.DalvoNiaCardBinding

// 複数のViewTypeを切り替えられる
class MultiViewTypeListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Kept untyped because each mode expects a different callback; every use casts it with as? to
     * a function of that mode's item type, so a callback of another type, or null, makes a click
     * do nothing.
     */
    var onItemDetailClick: Function<*>? = null

    /**
     * The adapter's mode, one of the companion's TYPE_ constants; it never changes after
     * construction. Any value outside 0 to 7 falls into the else branches, which build
     * payment-method rows.
     */
    val viewType: Int

    /**
     * The caller supplies both the diff configuration and the raw mode number, so the two must
     * agree with the list that will be submitted.
     */
    constructor(config: x_2<Any>, viewType: Int) : super(config) {
        this.viewType = viewType
    }

    // チケット詳細のスポットリスト
    constructor() : super(TicketDiffCallback.dalvoNiaDiff) {
        // Target-spot mode, diffed with the callback meant for DalvoNiaItem rows.
        viewType = TYPE_TARGET_SPOT
    }

    // Composeで描画するリスト
    constructor(onItemDetailClick: ActionHandler) : super(TicketDiffCallback.genericDiff) {
        // Compose mode; the handler is stored as onItemDetailClick, but rows receive their handler
        // from the holder's reserveHandler.
        viewType = TYPE_COMPOSE_STATE
        this.onItemDetailClick = onItemDetailClick
    }

    /**
     * The two search modes count one extra row for the header, so 3 results give 4 rows;
     * onBindViewHolder undoes this with position - 1.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            // 先頭のヘッダー分を加える
            TYPE_SPOT_SEARCH -> super.getItemCount() + 1
            TYPE_DETAIL_SEARCH -> super.getItemCount() + 1
            TYPE_MULTI_CONTENTS_LIST -> super.getItemCount()
            else -> super.getItemCount()
        }
    }

    /**
     * Layout resource IDs serve as view-type keys in the search modes, so onCreateViewHolder can
     * tell the header from a result by comparing against the header layout ID. Modes that fall to
     * super get the adapter's default type for every position, which keeps one holder kind per
     * mode.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            TYPE_SPOT_SEARCH -> {
                if (position == 0) {
                    R.layout.item_spot_search_result_header
                } else {
                    R.layout.item_spot_search_result_item
                }
            }
            TYPE_DETAIL_SEARCH -> {
                if (position == 0) {
                    R.layout.item_spot_search_result_header
                } else {
                    R.layout.item_spot_search_result_item
                }
            }
            TYPE_MYROUTE_PROMOTIONS -> super.getItemViewType(position)
            TYPE_MULTI_CONTENTS_LIST -> R.layout.item_multi_contents
            TYPE_STATION_SEARCH_HEADER -> super.getItemViewType(position)
            TYPE_PERMIT_COUPON -> super.getItemViewType(position)
            TYPE_TARGET_SPOT -> super.getItemViewType(position)
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The viewType parameter is the per-row type from getItemViewType; this.viewType is the
     * adapter's mode, which picks the branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            TYPE_SPOT_SEARCH -> {
                return if (viewType == R.layout.item_spot_search_result_header) {
                    // Only the root layout is kept for the header here, so nothing in it is bound
                    // later for this mode.
                    ItemViewHolder2(
                        SpotHeaderBinding.inflateSearchHeader(
                            LayoutInflater.from(parent.context),
                            parent
                        ).rootLayout
                    )
                } else {
                    ConstraintViewHolder(
                        PeltaRiaResultItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent
                        )
                    )
                }
            }
            TYPE_DETAIL_SEARCH -> {
                return if (viewType == R.layout.item_spot_search_result_header) {
                    // The header keeps its whole binding, unlike the spot-search header, so
                    // onBindViewHolder can set its traffic text.
                    SimpleBindingHolder(
                        SpotHeaderBinding.inflateSearchHeader(
                            LayoutInflater.from(parent.context),
                            parent
                        )
                    )
                } else {
                    ConstraintBindingHolder(
                        PeltaRiaResultItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent
                        )
                    )
                }
            }
            TYPE_MYROUTE_PROMOTIONS -> {
                // Inflated without attaching to parent; RecyclerView attaches the row itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_account_notice_list, parent, false)
                // missingId always names the view whose lookup comes next, so when a lookup fails
                // the exception below names the first missing child, checked in the order divider,
                // contents, date, title.
                var missingId = R.id.divider
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.divider) != null) {
                    val layout = view as LinearLayout
                    missingId = R.id.tv_notice_list_contents
                    val optional1: TextView? = ViewBindings.findChildViewById(view, R.id.tv_notice_list_contents)
                    if (optional1 != null) {
                        missingId = R.id.tv_notice_list_date
                        val optional2: TextView? = ViewBindings.findChildViewById(view, R.id.tv_notice_list_date)
                        if (optional2 != null) {
                            missingId = R.id.tv_notice_list_title
                            val optional3: TextView? = ViewBindings.findChildViewById(view, R.id.tv_notice_list_title)
                            if (optional3 != null) {
                                // The root LinearLayout is passed twice, and the three found
                                // TextViews fill the remaining slots; onBindViewHolder reads them
                                // back through the binding's fields in this mode.
                                val binding = PeltaRiaResultItemBinding(
                                    layout,
                                    optional2,
                                    layout,
                                    optional1,
                                    optional3,
                                    3
                                )
                                return TicketViewHolder(this, binding)
                            }
                        }
                    }
                }
                // Reached only when one of the four lookups returned null; the message carries the
                // full resource name of that view's ID.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    missingId
                )))
            }
            TYPE_MULTI_CONTENTS_LIST -> {
                // The holder receives the adapter itself along with a CheckableCardBinding
                // inflated without attaching to parent.
                return MultiContentsViewHolder(
                    this,
                    CheckableCardBinding.inflate(
                        CommonHelpers.inflaterFrom(
                            parent,
                            "parent"
                        ), parent, false
                    )
                )
            }
            // The station search's rows: StationSearchListAdapter holds this mode's holder (moved out).
            TYPE_STATION_SEARCH_HEADER -> return StationSearchListAdapter.createHolder(parent)
            TYPE_PERMIT_COUPON -> {
                return SimpleItemViewHolder(
                    this, EditFormBinding.inflate(
                        CommonHelpers.inflaterFrom(
                            parent,
                            "parent"
                        ), parent, false
                    )
                )
            }
            // Moved as it stands to TargetSpotListAdapter.kt.
            TYPE_TARGET_SPOT -> return TargetSpotListAdapter.createHolder(parent)
            TYPE_COMPOSE_STATE -> {
                // A bare ComposeView with no content; its content is set on every bind, not here.
                val composeView = ComposeView(parent.context)
                return ComposeReserveViewHolder(this, composeView)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_payment_bottom_sheet_list, parent, false)
                // Same pattern as the notice rows: missingId tracks the next view checked, in the
                // order content, title, type icon, so a failure reports the first missing one.
                var missingId = R.id.payment_content
                val optional: TextView? = ViewBindings.findChildViewById(view, R.id.payment_content)
                if (optional != null) {
                    val layout = view as LinearLayout
                    missingId = R.id.payment_title
                    val optional1: TextView? = ViewBindings.findChildViewById(view, R.id.payment_title)
                    if (optional1 != null) {
                        missingId = R.id.payment_type
                        val optional2: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.payment_type)
                        if (optional2 != null) {
                            val binding = MultiLayoutBinding(
                                layout,
                                optional,
                                optional1,
                                optional2,
                                7
                            )
                            // Fully qualified because a different TicketViewHolder, imported from
                            // app.campaign, serves the notice rows.
                            return app.ticket.ui.TicketViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(
                    missingId
                )))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            // 検索場所リスト
            TYPE_SPOT_SEARCH -> {
                // The header at position 0 is not a ConstraintViewHolder, so it is skipped and
                // gets no data.
                if (holder is ConstraintViewHolder) {
                    // Position 1 maps to the first prediction, undoing the header offset added in
                    // getItemCount.
                    val data = getItem(position - 1) as AutocompletePrediction
                    holder.apply {
                        (binding.tvCityName as TextView).text = data.getPrimaryText(null)
                        (binding.tvDistance as TextView).text =
                            data.getSecondaryText(null).toString().replace("日本、", "")
                        (binding.spotIcon as TextView).text = data.distanceMeters?.toDouble().formatDistance()
                        // The prediction is captured per bind, so a recycled row reports the item
                        // it was last bound to.
                        itemView.setSingleClickListener {
                            (this@MultiViewTypeListAdapter.onItemDetailClick
                                as? ((AutocompletePrediction) -> Unit))?.invoke(data)
                        }
                    }
                }
            }
            // マイスポット詳細リスト
            TYPE_DETAIL_SEARCH -> {
                // Result rows read item position - 1; the header holder falls to the else-if
                // branch.
                if (holder is ConstraintBindingHolder) {
                    val item = getItem(position - 1) as PoiSearch
                    holder.binding.apply {
                        // The icon is set only when the item's iconType has an entry in the icon
                        // map with a non-null resource ID.
                        MapIconType.typeMap()[item.iconType]?.iconResId?.let {
                            (tvSpotName as ImageView).setImageResource(it)
                        }
                        (tvCityName as TextView).text = item.name
                        (tvDistance as TextView).text = item.address.orEmpty()
                        (spotIcon as TextView).text = item.distance?.toDouble().formatDistance()
                        holder.itemView.setSingleClickListener {
                            (this@MultiViewTypeListAdapter.onItemDetailClick
                                as? ((PoiSearch) -> Unit))?.invoke(item)
                        }
                    }
                } else if (holder is SimpleBindingHolder) {
                    // The header shows a fixed string resource and no item data.
                    val binding = holder.binding
                    binding.trafficText.text =
                        binding.rootLayout.resources.getString(R.string.map_search_my_spot_traffic)
                }
            }
            // お知らせ
            TYPE_MYROUTE_PROMOTIONS -> {
                // A null item returns before any field is set.
                val itemHolder = holder as TicketViewHolder
                val item = getItem(position) as Notice? ?: return
                itemHolder.binding.apply {
                    (spotIcon as TextView).text = item.registDate
                    (tvCityName as TextView).text = item.title
                    (tvDistance as TextView).text = item.contents
                    // Read notices get the Headline3 appearance on the title; the text appearance
                    // is set on both branches so a recycled row never keeps the previous notice's
                    // style.
                    if (item.readStatus) {
                        (tvCityName as TextView).setTextAppearance(R.style.TextAppearance_Myroute_Headline3)
                    } else {
                        // The look the theme gives a new row's title, so a row that showed a read notice shows this one unread.
                        (tvCityName as TextView).setTextAppearance(R.style.TextAppearance_AppCompat_Small)
                    }
                    (tvSpotName as LinearLayout).setOnClickListener(
                        CampaignClickHandler(
                            itemHolder.callbacks,
                            item,
                            itemHolder,
                            0
                        )
                    )
                }
            }
            // コンテンツ一覧
            TYPE_MULTI_CONTENTS_LIST -> {
                // The data-binding variable is set from the item, and the click listener captures
                // the position at bind time, not the holder's current position.
                val multiContentsHolder = holder as MultiContentsViewHolder
                val item = getItem(position) as ContentsDetail
                multiContentsHolder.binding.apply {
                    this.item = item
                    multiContentsHolder.itemView.setOnClickListener(
                        MultiContentsClickListener(
                            item,
                            multiContentsHolder,
                            multiContentsHolder.callbacks,
                            position,
                            0
                        )
                    )
                    // Applies the new item to the views now instead of on the next frame, so a
                    // recycled card does not briefly show the old item.
                    executeBindings()
                }
            }
            // 駅検索結果 (StationSearchListAdapter holds this mode's binding, moved out)
            TYPE_STATION_SEARCH_HEADER -> StationSearchListAdapter.bind(
                holder as StationSearchHeaderViewHolder,
                getItem(position) as SearchStationDetail,
                this.onItemDetailClick as? ((SearchStationDetail) -> Unit),
            )
            // 被保険者の入力
            TYPE_PERMIT_COUPON -> {
                // A null item returns before the old watchers are removed, leaving the row as it
                // was bound.
                val insuranceHolder = holder as SimpleItemViewHolder
                val item = getItem(position) as TicketInsuranceUserInfo? ?: return
                insuranceHolder.binding.apply {
                    // The watchers of the person bound before come off, so a typed name goes to this row's person alone.
                    insuranceHolder.primaryWatcher?.let(primaryInput::removeTextChangedListener)
                    insuranceHolder.secondaryWatcher?.let(secondaryInput::removeTextChangedListener)
                    status = item
                    // Only the last row gets the flag: with 3 insured people, position 2 is true
                    // and positions 0 and 1 are false.
                    validFlag = position == insuranceHolder.adapter.currentList.size - 1
                    val fragment = insuranceHolder.itemView.context
                    // Each new watcher is stored on the holder so the next bind can remove it; the
                    // last NameChangeListener argument, 0 here and 1 below, is the only difference
                    // between the two fields.
                    primaryInput.addTextChangedListener(
                        KanaTextWatcher(
                            primaryLayout,
                            fragment.getString(R.string.insurance_contract_name_validate_error),
                            NameChangeListener(item, insuranceHolder.adapter, 0)
                        ).also { insuranceHolder.primaryWatcher = it }
                    )
                    secondaryInput.addTextChangedListener(
                        KanaTextWatcher(
                            secondaryLayout,
                            fragment.getString(R.string.insurance_contract_name_validate_error),
                            NameChangeListener(item, insuranceHolder.adapter, 1)
                        ).also { insuranceHolder.secondaryWatcher = it }
                    )
                }
            }
            // チケット対象スポット
            // Moved as it stands to TargetSpotListAdapter.kt.
            TYPE_TARGET_SPOT -> TargetSpotListAdapter.bind(holder as TargetSpotListAdapter.TargetSpotViewHolder, getItem(position) as DalvoNiaItem?, onItemDetailClick)
            // Compose版のリスト項目
            TYPE_COMPOSE_STATE -> {
                val reserveHolder = holder as ComposeReserveViewHolder
                val item = getItem(position) as ItemKey
                reserveHolder.composeView.apply {
                    // The strategy is set on every bind before setContent, so it is in place
                    // whichever holder is being reused.
                    setViewCompositionStrategy(CompositionStrategies.disposeStrategy)
                    // setContent replaces any earlier composition, so a reused view shows only
                    // this item.
                    setContent {
                        ListItem(
                            handler = reserveHolder.reserveHandler,
                            item = item
                        )
                    }
                }
            }
            // 支払い方法リスト
            else -> {
                // Non-null items are assumed; a null entry makes the cast below throw.
                val paymentList = holder as app.ticket.ui.TicketViewHolder
                val item = getItem(position) as PaymentList
                val binding = paymentList.binding
                (binding.titleView as TextView).text = item.title
                (binding.contentView as TextView).text = item.contents
                // The listener is built per bind with the holder's callbacks and this item, so a
                // click reports the row's current payment method.
                paymentList.itemView.setOnClickListener(
                    ClickActionListener(
                        6,
                        paymentList.callbacks,
                        item
                    )
                )

                // Codes 1 to 3 each pick an icon, shown again in a row that hid it. Any other code
                // hides the icon with `INVISIBLE`, which keeps its space in the layout.
                (binding.searchBar as AppCompatImageView).visibility = View.VISIBLE
                when (item.payMeansCode) {
                    // クレジットカード
                    0x1 -> (binding.searchBar as AppCompatImageView).setImageResource(R.drawable.ic_credit)
                    0x2 -> (binding.searchBar as AppCompatImageView).setImageResource(R.drawable.ic_type_toyota_wallet)
                    0x3 -> (binding.searchBar as AppCompatImageView).setImageResource(2131165723)
                    else -> {
                        (binding.searchBar as AppCompatImageView).visibility = View.INVISIBLE
                    }
                }
                (binding.contentView as TextView).visibility =
                    if (item.contents.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Private, so callers of the two-argument constructor pass the same raw numbers.
     */
    companion object {
        private const val TYPE_SPOT_SEARCH = 0
        private const val TYPE_DETAIL_SEARCH = 1
        private const val TYPE_MYROUTE_PROMOTIONS = 2
        private const val TYPE_MULTI_CONTENTS_LIST = 3
        private const val TYPE_STATION_SEARCH_HEADER = 4
        private const val TYPE_PERMIT_COUPON = 5
        private const val TYPE_TARGET_SPOT = 6
        private const val TYPE_COMPOSE_STATE = 7
    }
}
