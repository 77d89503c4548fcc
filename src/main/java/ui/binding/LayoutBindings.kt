package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine
import app.account.widget.TitleBar
import app.auth.phone.PhoneInputViewModel
import app.progress.RemoveItemBinding
import app.facility.ui.DropDownItem
import app.spot.SpotCategoryInfo
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.repository.RoutePlace
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

// Binding classes of layouts that the app's binder mapper (zallato/fun/myroute/DataBinderMapperImpl.java) names and
// whose users read no more than their root and the views below: each binds its layout's root, with no variables.

/** Inflates [layout] under [parent] and binds it with [bind]. */
private fun <T> inflateBinding(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean, bind: (View) -> T): T {
    val view = inflater.inflate(layout, parent, false)
    if (attachToParent) parent?.addView(view)
    return bind(view)
}

/** Binding of item_drop_down: a drop-down row showing its item's name. */
class TextBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val rootView: View = view
    @JvmField val itemText: TextView = view.requireViewById(R.id.item_text)
    private var dirty = true

    var textSource: DropDownItem? = null
        set(value) {
            field = value
            synchronized(this) { dirty = true }
            p()
        }

    init {
        s(view)
        k()
    }

    override fun c() {
        if (synchronized(this) { dirty.also { dirty = false } }) itemText.text = textSource?.name
    }

    override fun i(): Boolean = synchronized(this) { dirty }

    override fun k() {
        synchronized(this) { dirty = true }
        p()
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_drop_down, parent, attachToParent, ::TextBinding)
    }
}

/** The drop-down row under the name that its adapter uses. */
typealias ItemDropDownBinding = TextBinding

/** Binding of item_event_spot_around_drop_down: a drop-down row showing its spot category's name. */
class ItemVelraTiaAroundDropDownBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val itemText: TextView = view.requireViewById(R.id.item_text)
    private var dirty = true

    var textSource: SpotCategoryInfo? = null
        set(value) {
            field = value
            synchronized(this) { dirty = true }
            p()
        }

    init {
        s(view)
        k()
    }

    override fun c() {
        if (synchronized(this) { dirty.also { dirty = false } }) itemText.text = textSource?.categoryName
    }

    override fun i(): Boolean = synchronized(this) { dirty }

    override fun k() {
        synchronized(this) { dirty = true }
        p()
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_event_spot_around_drop_down, parent, attachToParent, ::ItemVelraTiaAroundDropDownBinding)
    }
}

/** Binding of item_bottom_sheet_transportation_ticket. */
class TicketPairBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_bottom_sheet_transportation_ticket, parent, attachToParent, ::TicketPairBinding)
    }
}

/** Binding of item_benefit_bff_contents_category. */
class NameButtonBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    /** The category of the category list's row (app.campaign.MultiTypeAdapter), and its select button. */
    var item: Any? = null
    @JvmField var dirtyFlags = 0L
    val selectButton: View get() = root.requireViewById<View>(R.id.select_button)

    override fun i(): Boolean = dirtyFlags != 0L

    /** The button shows the category's name. */
    override fun c() {
        dirtyFlags = 0L
        (selectButton as TextView).text = (item as ticket.Category?)?.name
    }
}

/** Binding of layout_section_antenna_select_tab. */
class ButtonBinding2(view: View) : p6.k(null, view, 0) {
    @JvmField val rootView: View = view

    init { s(view) }
}

/** Binding of item_bottom_sheet_section_header_text_row. */
class TitleTextBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val headerText: TextView = view as TextView
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_bottom_sheet_section_header_text_row, parent, attachToParent, ::TitleTextBinding)
    }
}

/** Binding of item_spot_article_body_copyright_row. */
class StringTextBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_spot_article_body_copyright_row, parent, attachToParent, ::StringTextBinding)
    }
}

/** Binding of item_spot_article_body_youtube_row. */
class VideoItemBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_spot_article_body_youtube_row, parent, attachToParent, ::VideoItemBinding)
    }
}

/**
 * Binding of item_single_contents and of the collection's row for an entry whose content is gone
 * (item_my_collection_list_not_found_content): an icon and a title, the delete check box, the swipe row and its
 * remove action.
 */
class SelectableRowBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val rootView: View = view
    @JvmField val icon: ImageView = view.requireViewById(R.id.icon)
    @JvmField val title: TextView = view.requireViewById(R.id.title)
    @JvmField val chDeleteCheck: CheckBox = view.requireViewById(R.id.ch_delete_check)
    @JvmField val swipeView: LinearLayout = view.requireViewById(R.id.swipe_view)
    @JvmField val contentBinding: RemoveItemBinding = RemoveItemBinding.bind(view.requireViewById(R.id.swipe_delete))
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_my_collection_list_not_found_content, parent, attachToParent, ::SelectableRowBinding)
    }
}

/** Binding of item_my_collection_group_add. */
class AddGroupBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_spot_article_event_row. */
class ArticleBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of fragment_route_taxi_list: its companies' list (a compose view) over the taxi list's view model. */
class BarHeaderBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    var viewModel: taxi.ConfidentialInfoRepository? = null
    val composeView: androidx.compose.ui.platform.ComposeView get() = root.requireViewById(R.id.compose_view)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_route_taxi_list, parent, attachToParent, ::BarHeaderBinding)
    }
}

/** Binding of item_benefit_area_list. */
class BenefitAreaBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_benefit_collection_history_list. */
class BenefitCollectionBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_benefit_collection_list. */
class BenefitCollectionViewBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_benefit_coupon_contents_history. */
class BenefitCouponHistoryBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_benefit_reserve_history_child. */
class BenefitItemBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of layout_group_icon_button. */
class BottomMarginBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val divider: View = view.requireViewById(R.id.divider)

    /** The group the row shows, by its name. */
    var item: app.collection.MyCollectionGroup? = null
        set(value) {
            field = value
            root.requireViewById<TextView>(R.id.groupName).text = value?.groupName
        }

    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.layout_group_icon_button, parent, attachToParent, ::BottomMarginBinding)
    }
}

typealias ContainerBinding2 = BottomMarginBinding

/** Binding of item_bottom_sheet_image_list. */
class BottomSheetItemBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_bottom_sheet_multi_modal. */
class BottomSheetMultiModalItemBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of layout_main_map_bottom_sheet. */
class BottomSheetTabsBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_my_collection_group. */
class CollectionGridBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of layout_top_mystation_refresh. */
class ContainerBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_bottom_sheet_spot_divider. */
class DividerBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_spot_event_list_full. */
class VelraTiaBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_ticket_catalog_expandable_list. */
class ExpandableTicketBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_facility_detail_info_row. */
class FacilityInfoBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_facility_detail_info_row, parent, attachToParent, ::FacilityInfoBinding)
    }
}

/** Binding of item_image_viewpager. */
class ImageTitleBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of layout_invitation_campaign_banner. */
class InvitationCampaignBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_event_spot_list_item_row. */
/** Binding of item_event_spot_list_item_row: an area top section's item, its image, title and name (users name it TwoTextBinding). */
class ItemVelraTiaListItemRowBinding(view: View) : p6.k(null, view, 0) {
    private val titleText: TextView = view.requireViewById(R.id.title_text)
    private val nameText: TextView = view.requireViewById(R.id.name_text)
    init { s(view) }

    /** The row's item: its title and name show at once. */
    var info: app.elviren.ContentItem? = null
        set(value) {
            field = value
            titleText.text = value?.item?.title
            nameText.text = value?.item?.categoryName
        }
}

typealias TwoTextBinding = ItemVelraTiaListItemRowBinding

/** Binding of item_section_selected_contents_area. */
class ItemSectionSelectedContentsAreaBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val tabLayout: com.google.android.material.tabs.TabLayout = view.requireViewById(R.id.tab_layout)
    @JvmField val vpSelectedContentsPager: androidx.viewpager2.widget.ViewPager2 = view.requireViewById(R.id.vp_selected_contents_pager)
    @JvmField val composeView: androidx.compose.ui.platform.ComposeView = view.requireViewById(R.id.compose_view)
    init { s(view) }
}

/** The selected contents' pager, tabs and ad area (item_section_selected_contents_area), as the section row names it. */
typealias TabPagerBinding2 = ItemSectionSelectedContentsAreaBinding

/** Binding of fragment_route_edit: the route's places and its search button, the map's buttons and its spot sheet. */
class MainMapBinding2(view: View) : CardActionsBinding(
    null, view, HeaderBinding.bind(view.requireViewById(R.id.bottomSheet)), DetailBindingBase.bind(view.requireViewById(R.id.buttonMapRelatedAnchored)),
    view.requireViewById(R.id.closeButton), view.requireViewById(R.id.list), view.requireViewById(R.id.actionButton), view.requireViewById(R.id.primaryButton),
) {
    init { s(view) }

    /** The route edit's view model: the search button is enabled while the route has a start and a goal. */
    override fun setDetailItem(item: app.route.search.RouteEditViewModel2?) {
        detailItem = item
        val owner = lifecycleOwner ?: return
        owner.lifecycleScope.launch { item?.routeSearchEnabled?.collect { actionButton.isEnabled = it } }
    }

    override fun setSummaryItem(item: app.route.search.MapViewModel?) { summaryItem = item }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_route_edit, parent, attachToParent, ::MainMapBinding2)
    }
}

/** Binding of fragment_map_select. */
class MainMapBinding3(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_map_select, parent, attachToParent, ::MainMapBinding3)
    }
}

/** Binding of layout_share_reserve_map_bottom_sheet. */
class MapBottomSheetBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_bottom_sheet_map_filter_list. */
class MapFilterItemBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_bottom_sheet_memo. */
class MemoDetailBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }
    val imageView: android.widget.ImageView get() = root.requireViewById(R.id.imageView)
    val container: View get() = root.requireViewById(R.id.container)
}

/** Binding of fragment_my_collection. */
class MyCollectionBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of fragment_my_collection_group. */
class MyCollectionBinding2(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_my_spot_list. */
class MySpotItemBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of fragment_mystation_link_detail_bus_operation, under the name its fragment's inflater uses. */
abstract class FragmentMystationLinkDetailBusOperationBinding(view: View) : p6.k(null, view, 0) {
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMystationLinkDetailBusOperationBinding =
            inflateBinding(inflater, R.layout.fragment_mystation_link_detail_bus_operation, parent, attachToParent, ::MyStationBinding)
    }
}

/** Binding of fragment_mystation_link_detail_bus_operation, as the binder mapper makes it. */
class MyStationBinding(view: View) : FragmentMystationLinkDetailBusOperationBinding(view) { init { s(view) } }

/** Binding of item_nearby_traffic_spot, under the name its view holder uses: a nearby spot's row. */
abstract class ProfileDetailBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val typeIcon: ImageView = view.requireViewById(R.id.type_icon)
    @JvmField val nearbyTrafficLeftAddressText: TextView = view.requireViewById(R.id.nearby_traffic_left_address_text)
    @JvmField val nearbyTrafficLeftTitleText: TextView = view.requireViewById(R.id.nearby_traffic_left_title_text)
    @JvmField val nearbyTrafficLabelText: TextView = view.requireViewById(R.id.nearby_traffic_label_text)
    @JvmField val nearbyTrafficHeader: LinearLayout = view.requireViewById(R.id.nearby_traffic_header)
    @JvmField val nearbyTrafficRightText: TextView = view.requireViewById(R.id.nearby_traffic_right_text)
    @JvmField val clickArea: View = view.requireViewById(R.id.click_area)

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ProfileDetailBinding =
            inflateBinding(inflater, R.layout.item_nearby_traffic_spot, parent, attachToParent, ::NearbyTrafficBinding)
    }
}

/** Binding of item_nearby_traffic_spot, as the binder mapper makes it. */
class NearbyTrafficBinding(view: View) : ProfileDetailBinding(view) { init { s(view) } }

/** Binding of fragment_mobile_authentication: the title bar (back, and the ticket's name) over the compose content. */
class PassSmsDialogBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val actionView: TitleBar = view.requireViewById(R.id.action_view)
    @JvmField val compose: ComposeView = view.requireViewById(R.id.compose)

    var state: PhoneInputViewModel? = null
        set(value) {
            field = value
            actionView.setTitle(value?.ticketInfo?.ticketName.orEmpty())
        }

    init {
        s(view)
        actionView.setIcon(view.context.getDrawable(R.drawable.ic_common_back))
        actionView.setShowLogo(false)
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_mobile_authentication, parent, attachToParent, ::PassSmsDialogBinding)
    }
}

/** The mobile authentication screen's name for the binding of its layout. */
typealias ComposeItemBinding = PassSmsDialogBinding

/** Binding of item_car_share_station_info_bottom_sheet. */
class ReserveStationBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_car_share_station_info_bottom_sheet, parent, attachToParent, ::ReserveStationBinding)
    }
}

/** Binding of fragment_feature_summary_list, under the name its fragment and inflater use. */
/**
 * Binding of fragment_feature_summary_list, the feature list (users name it FragmentFeatureSummaryListBinding): its
 * title bar, its sort button (its tab row, also the sort bar's button), the summary above the list, and the list.
 */
abstract class AbstractResultsBinding(view: View) : p6.k(null, view, 0) {
    class HeaderBinding(@JvmField val titleView: TextView)
    class SortBar(@JvmField val sortButton: TextView)

    @JvmField val headerBinding = HeaderBinding(view.requireViewById(R.id.title_view))
    @JvmField val sortBar = SortBar(view.requireViewById(R.id.sort_button))
    @JvmField val tabBinding: View = sortBar.sortButton
    @JvmField val summaryView: androidx.compose.ui.platform.ComposeView = view.requireViewById(R.id.summary_view)
    @JvmField val featureListView: androidx.compose.ui.platform.ComposeView = view.requireViewById(R.id.feature_list_view)

    /** The screen's view model: the title bar shows its feature's title, the sort button its order, while the view lives. */
    var model: app.peltaria.FeatureSearchViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value?.titleFlow?.observe(owner) { title -> if (title != null) headerBinding.titleView.text = title }
            value?.categoryFlow?.observe(owner) { option -> sortBar.sortButton.text = option?.formatLabel(root.context) }
        }
}

/** Binding of fragment_feature_summary_list, as the binder mapper makes it. */
class ResultsBinding(view: View) : AbstractResultsBinding(view) { init { s(view) } }

/** Binding of item_bottom_sheet_drop_pin_header. */
class RouteCardBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_bottom_sheet_drop_pin_header, parent, attachToParent, ::RouteCardBinding)
    }
}

/** Binding of item_route_edit: a route point's name and its clear button (users name it RoutePlaceItemBinding). */
class RoutePlaceReorderBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val placeName: TextView = view.requireViewById(R.id.place_name)
    @JvmField val clearBt: View = view.requireViewById(R.id.clear_bt)
    private var routePlace: RoutePlace? = null
    init { s(view) }

    fun setRoutePlace(place: RoutePlace?) {
        routePlace = place
    }
}

typealias RoutePlaceItemBinding = RoutePlaceReorderBinding

/** Binding of fragment_spot_article: the article's content and the list under it. */
class ScrollRecyclerBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val composeView: androidx.compose.ui.platform.ComposeView = view.requireViewById(R.id.compose_view)
    @JvmField val contentsList: androidx.recyclerview.widget.RecyclerView = view.requireViewById(R.id.contents_list)
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_spot_article, parent, attachToParent, ::ScrollRecyclerBinding)
    }
}

/** Binding of item_section_antenna_child. */
class SectionListBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val sectionName: TextView = view.requireViewById(R.id.section_name)
    @JvmField val anntennaChildRecyclerView: androidx.recyclerview.widget.RecyclerView = view.requireViewById(R.id.anntenna_child_recycler_view)
    @JvmField val sectionDivider: View = view.requireViewById(R.id.section_divider)
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_section_antenna_child, parent, attachToParent, ::SectionListBinding)
    }
}

/** An antenna channel's row (item_section_antenna_child), as its adapter names the binding. */
typealias SectionBinding = SectionListBinding

/**
 * Binding of fragment_event_spot_list, the area top (users name it SelectTabLayoutBinding and FragmentVelraTiaListBinding):
 * its area drop-down, which shows the selected area, and its list of sections.
 */
class SelectTabWithProgressBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val progressBar: TextView = view.requireViewById(R.id.progress_bar)
    @JvmField val tabRecyclerView: androidx.recyclerview.widget.RecyclerView = view.requireViewById(R.id.tab_recycler_view)
    init { s(view) }

    /** The screen's view model: the drop-down shows its selected area while the view lives. */
    var viewModel: app.peltaria.PeltaRiaViewModel? = null
        set(value) {
            field = value
            lifecycleOwner?.let { owner -> value?.selectedAreaLiveData?.observe(owner) { area -> progressBar.text = area?.name } }
        }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_event_spot_list, parent, attachToParent, ::SelectTabWithProgressBinding)
    }
}

typealias SelectTabLayoutBinding = SelectTabWithProgressBinding

/** Binding of item_ticket_detail_coupon_list. */
class SelectableCardBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_selected_contents_area_viewpager: its round image (users name it ImageItemBinding). */
class SelectedContentsRoundBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val roundSelectedContentsImage: ImageView = view.requireViewById(R.id.round_selected_contents_image)
    init { s(view) }
}

typealias ImageItemBinding = SelectedContentsRoundBinding

/**
 * Binding of fragment_share_reserve_map: the title bar, the search field, the map with its buttons (back, current
 * location) and the search-again button, and the bottom sheet's list of the stations that the view model [vm] found.
 */
class ShareMapBinding(view: View) : p6.k(null, view, 0) {
    class MapButtons(@JvmField val backButton: ImageView, @JvmField val currentLocationButton: ImageView)
    class BottomSheet(@JvmField val recyclerView: androidx.recyclerview.widget.RecyclerView)

    @JvmField val titleBar = app.progress.PlayerControlBinding(view.requireViewById(R.id.titleBar))
    @JvmField val searchView: android.widget.SearchView = view.requireViewById(R.id.searchView)
    @JvmField val mapButtons = MapButtons(view.requireViewById(R.id.backButton), view.requireViewById(R.id.currentLocationButton))
    @JvmField val researchButton: View = view.requireViewById(R.id.researchButton)
    @JvmField val bottomSheet = BottomSheet(view.requireViewById(R.id.recyclerView))

    /** A bike tapped in the selected port's list. */
    var onBikeClick: ((zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo, zallato.`fun`.myroute.data.entity.ticket.BicycleInfo) -> Unit)? = null

    /**
     * The map's view model: while the view lives, the sheet lists the stations it found, each by its name; a tapped
     * station is selected as its pin is, and once a bike port's details come, the sheet shows the port and its bikes.
     */
    var vm: app.map3.MapViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            bottomSheet.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(root.context)
            owner.lifecycleScope.launch {
                value?.queryFacilities?.combine(value.portInfo) { facilities, port -> facilities to port }?.collect { (facilities, port) ->
                    bottomSheet.recyclerView.adapter = StationListAdapter(
                        if (port != null) listOf(port.portName to null) + port.bicycleInfoList.map { bike -> bike.bikeId to { onBikeClick?.invoke(port, bike) } }
                        else facilities.orEmpty().filterIsInstance<zallato.`fun`.myroute.data.entity.map.Facility>().map { station ->
                            station.name to { value.setSearchLocation(app.map2.MapPinItem(station, com.google.android.gms.maps.model.LatLng(station.lat.toDouble(), station.lng.toDouble()))) }
                        })
                }
            }
        }

    /** The sheet's rows: a text each, with what its tap does (null: none). */
    private class StationListAdapter(private val rows: List<Pair<String, (() -> Unit)?>>) :
        androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : androidx.recyclerview.widget.RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = rows[position].first
            holder.itemView.setOnClickListener(rows[position].second?.let { onTap -> View.OnClickListener { onTap() } })
        }

        override fun getItemCount() = rows.size
    }

    init {
        s(view)
        titleBar.setPrimaryIcon(view.context.getDrawable(R.drawable.ic_common_back))
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_share_reserve_map, parent, attachToParent, ::ShareMapBinding)
    }
}

/**
 * Binding of fragment_bus_route_map: the map's buttons (content: back, current location) and the bottom sheet with
 * the buses' pager between its previous (titleText) and next (subtitleText) controls, and the shown bus's lines.
 */
class BusRouteMapBinding(view: View) : p6.k(null, view, 0) {
    class ControlButtons(@JvmField val controlButton: ImageView, @JvmField val currentLocationButton: ImageView)

    @JvmField val content = ControlButtons(view.requireViewById(R.id.controlButton), view.requireViewById(R.id.currentLocationButton))
    @JvmField val constraintBottomSheet: View = view.requireViewById(R.id.constraintBottomSheet)
    @JvmField val pager: androidx.viewpager2.widget.ViewPager2 = view.requireViewById(R.id.pager)
    @JvmField val titleText: TextView = view.requireViewById(R.id.titleText)
    @JvmField val subtitleText: TextView = view.requireViewById(R.id.subtitleText)
    @JvmField val routeText: TextView = view.requireViewById(R.id.routeText)
    @JvmField val statusText: TextView = view.requireViewById(R.id.statusText)

    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_bus_route_map, parent, attachToParent, ::BusRouteMapBinding)
    }
}

/** Binding of item_bottom_sheet_item_not_found_row. */
class SingleLayoutBinding(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_bottom_sheet_item_not_found_row, parent, attachToParent, ::SingleLayoutBinding)
    }
}

/** Binding of item_ticket_detail_spot_list. */
class SpotDistanceBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_bottom_sheet_faclity_header. */
class SpotHeaderBinding2(view: View) : p6.k(null, view, 0) {
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_bottom_sheet_faclity_header, parent, attachToParent, ::SpotHeaderBinding2)
    }
}

/** Binding of item_benefit_ticket_contents_history. */
class TicketHistoryBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/**
 * Binding of fragment_ticket_history: the history tabs and their pages under the bar header, which shows the screen's
 * title and a back button that leaves the screen.
 */
class TicketHistoryBinding2(view: View) : TabPagerBinding(
    null, view, view.requireViewById(R.id.tabs), app.progress.PlayerControlBinding(view.requireViewById(R.id.ticketHistoryHeader)),
    view.requireViewById(R.id.pager),
) {
    init {
        tabItem.j = this
        tabItem.setPrimaryIcon(view.context.getDrawable(R.drawable.ic_common_back))
        tabItem.setQuaternaryEnabled(true)
        tabItem.setPrimaryText(view.context.getString(R.string.benefit_my_ticket_history_and_refund))
        tabItem.setPrimaryClickListener { androidx.navigation.Navigation.findNavController(it).popBackStack() }
        s(view)
    }

    override fun setPagerItem(list: ticket.detail.TicketHistoryViewModel?) {
        pagerItem = list
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.fragment_ticket_history, parent, attachToParent, ::TicketHistoryBinding2)
    }
}

/** Binding of item_ticket_price. */
class TicketPriceItemBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_section_purchased_ticket_child. */
class TicketSectionBinding2(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_benefit_tempo_history_child. */
class TicketTagBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of fragment_timetable_part. */
class TimetableFragmentBinding(view: View) : p6.k(null, view, 0) { init { s(view) } }

/** Binding of item_ticket_detail_notice: a notice's text (users name it SingleTextBinding). */
class VerticalRoundBorderBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val textView: TextView = view.requireViewById(R.id.text_view)
    init { s(view) }
}

typealias SingleTextBinding = VerticalRoundBorderBinding

/** Binding of item_ticket_target_spot: a spot where a ticket can be used, its image and its distance on a card, bound to [dalvoNia]. */
class DalvoNiaCardBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val iconView: ImageView = view.requireViewById(R.id.icon_view)
    @JvmField val cardView: View = view.requireViewById(R.id.card_view)
    @JvmField val nameView: TextView = view.requireViewById(R.id.name_view)
    var dalvoNia: DalvoNiaItem? = null
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_ticket_target_spot, parent, attachToParent, ::DalvoNiaCardBinding)
    }
}

/** A spot's row of a section (item_section_spot_row): its image and title. */
class ServiceDetail(view: View) : p6.k(null, view, 0) {
    @JvmField val imageLayout = SpotImageLayout(view.requireViewById(R.id.round_vertical_image))
    @JvmField val titleText: TextView = view.requireViewById(R.id.spot_title)
    init { s(view) }

    fun setItem(item: zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo) {
        titleText.text = item.title
    }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_section_spot_row, parent, attachToParent, ::ServiceDetail)
    }
}

/** A spot row's image area. */
class SpotImageLayout(@JvmField val roundVerticalImage: android.widget.ImageView)

typealias ListItemBinding = ServiceDetail

/** A row of one text (item_section_text_row): a replace info's text, a catalog entry's name, a purchased ticket's name. */
class SectionTextRowBinding(view: View) : p6.k(null, view, 0) {
    @JvmField val text: TextView = view as TextView
    init { s(view) }

    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            inflateBinding(inflater, R.layout.item_section_text_row, parent, attachToParent, ::SectionTextRowBinding)
    }
}

typealias ItemReplaceInfoBinding = SectionTextRowBinding
typealias ItemTicketCatalogExpandableListBinding = SectionTextRowBinding
typealias ItemSectionPurchasedTicketChildBinding = SectionTextRowBinding

/** A payment history row (item_payment_history_list), as the ticket list names its binding. */
object ItemPaymentHistoryListBinding {
    @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TicketItemBinding =
        inflateBinding(inflater, R.layout.item_payment_history_list, parent, attachToParent) { TicketDetailBinding(it) }
}
