/*
 * Drives the map's bottom sheet for the pin selected in MainMapViewModel and turns taps inside it
 * into navigation, logging and reservation actions. onViewCreated subscribes to the view model's
 * uiState, bottomSheetTabIndex and selectedSpotItem streams. Each time the selected pin changes,
 * it builds a fresh ConcatAdapter with createAdapter. The row adapters it creates are handed this
 * fragment, so their bindings can reach its public handlers such as selectSpot, navigateToPlace,
 * onReserveClicked and onFlagClick. With no pin selected, the sheet collapses to the empty list
 * and back-press interception is off. With a pin selected, back clears the selection, and the
 * badge on the tab at index 1 shows the pin's ticket count.
 */
package zallato.`fun`.myroute.view.fragment.map

import app.campaign.MultiTypeAdapter
import app.analytics4.AnalyticsLogger
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.model.Article
import app.di2.HiltBaseFragment
import app.category.CategoryTag
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import app.ui7.FacilityMapper
import ui.binding.MapBottomSheetFragmentBinding
import app.rank.Favoritable2
import myroute.data.GoogleMapInfo
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.route.search.MainMapViewModel
import app.route.search.MapPinInfo
import app.route.search.MapPinItem
import app.map.support.BottomSheetVelraTiaContentInflater
import app.map.support.BottomSheetTabListener
import app.map.support.ItemBindLambda
import app.map.support.MemoBottomSheetInflater
import app.map.support.RouteDetailUtils
import app.map.support.SpotDetailNavAction
import app.map.support.SpotHeaderBindingInflater
import app.banner.AppLinkTarget
import app.banner.LinkTarget
import app.banner.TransportType
import app.core2.EventSender
import app.spot.PoiSearch
import app.content.DialogHelper
import app.content.MobilityNavigator
import app.ui8.EventLogger
import app.collection.ItemType
import navigation.SpotDetailFragmentDirections
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import app.ui8.placeResultToPlaceInfo
import app.ui8.velraTiaInfoToPlaceInfo
import app.map.support.FacilityDialogAction
import app.map.support.BottomSheetBinder
import app.map.support.ItemFacilityBindingInflater
import app.map.support.MapBottomSheetAction

class MainMapBottomSheetFragment : HiltBaseFragment(15) {

    companion object {
        /**
         * Null name or id is logged as an empty string, so the event is always sent with both
         * values present.
         */
        fun logTapMapSpotDetail(spotName: String?, spotId: String?) {
            EventLogger.logEventWithId("tap_map_spot_detail", spotName.orEmpty(), spotId.orEmpty())
        }
    }

    /**
     * Assigned in onCreateView; any use before that, such as calling showEmptyState from outside,
     * throws because the property is lateinit.
     */
    lateinit var binding: MapBottomSheetFragmentBinding

    /**
     * Scoped to this fragment by viewModels(), so the selection, tab index and selected item
     * observed below all come from one instance that lives as long as the fragment.
     */
    val viewModel: MainMapViewModel by viewModels()

    /**
     * シートに表示するコンテンツの種類（スポットカード or メモ）に応じて
     * ConcatAdapter を組み立てる。
     *
     * - [VelraTiaContentInfo] : 先頭にスポット本体、その後に関連するコンテンツを並べる
     * - [PlaceInfo] / [Article] : 関連するコンテンツのみを並べる
     * - [Memo] : 先頭にメモ本体、その後に関連するメモを並べる
     */
    fun createAdapter(item: MapPinItem): ConcatAdapter {
        // The header row is always first and is built from the whole pin, not from its data. The
        // rows added below depend on the runtime type of pin.data, and any type not matched adds
        // nothing after the header.
        val selectedPin = item.pin
        val bottomSheetData = selectedPin.data
        val adapter = ConcatAdapter(
            MultiTypeAdapter(
                selectedPin,
                SpotHeaderBindingInflater,
                ItemBindLambda(false, this@MainMapBottomSheetFragment, 2)
            )
        )
        when (bottomSheetData) {
            is VelraTiaContentInfo -> {
                // The flag is true when there is no related content. Every related item below is
                // always passed true, so the primary item is the only one that can get false.
                adapter.addAdapter(createVelraTiaItem(bottomSheetData, selectedPin.relatedVelraTiaContent.isEmpty()))
                for (content in selectedPin.relatedVelraTiaContent) {
                    adapter.addAdapter(createVelraTiaItem(content, true))
                }
            }
            is PlaceInfo -> {
                for (content in selectedPin.relatedVelraTiaContent) {
                    adapter.addAdapter(createVelraTiaItem(content, true))
                }
            }
            is Article -> {
                for (content in selectedPin.relatedVelraTiaContent) {
                    adapter.addAdapter(createVelraTiaItem(content, true))
                }
            }
            is Facility -> {
                // The facility's row: its name, details, route and reservation (BottomSheetBinder's facility kind).
                adapter.addAdapter(
                    MultiTypeAdapter(listOf(bottomSheetData), ItemFacilityBindingInflater.INFLATER, BottomSheetBinder(this, selectedPin))
                )
            }
            is Memo -> {
                // The flag marks the last memo row. With a primary memo and two related memos the
                // flags are false, false, true; with no related memos the primary memo alone gets
                // true.
                adapter.addAdapter(createMemoItem(bottomSheetData, selectedPin.relatedMemo.isEmpty()))
                selectedPin.relatedMemo.forEachIndexed { index, relatedMemo ->
                    adapter.addAdapter(createMemoItem(relatedMemo, index == selectedPin.relatedMemo.lastIndex))
                }
            }
        }
        // The finished adapter is assigned by onViewCreated each time the selection changes,
        // replacing the previous adapter rather than updating it.
        return adapter
    }

    fun createVelraTiaItem(
        content: VelraTiaContentInfo,
        isRelatedMemo: Boolean
    ): MultiTypeAdapter {
        // Wraps one content item in its own single-row adapter, so each item becomes a separate
        // section of the ConcatAdapter with its own flag.
        return MultiTypeAdapter(
            listOf(content),
            BottomSheetVelraTiaContentInflater,
            ItemBindLambda(isRelatedMemo, this@MainMapBottomSheetFragment, 0)
        )
    }

    fun createMemoItem(
        memo: Memo,
        itemDecorations: Boolean
    ): MultiTypeAdapter {
        // Same single-row wrapping as createVelraTiaItem, but with the memo inflater and the
        // passed flag for that one memo.
        return MultiTypeAdapter(
            listOf(memo),
            MemoBottomSheetInflater,
            ItemBindLambda(itemDecorations, this@MainMapBottomSheetFragment, 1)
        )
    }

    /**
     * 予約ボタン押下ハンドラ。
     * 予約表示方法と事業者に応じて、予約画面・外部アプリ・確認ダイアログのいずれかを表示する。
     */
    fun onReserveClicked(view: View, facility: Facility) {
        val reserveType = facility.reserveDisplayMethod
        // Any display method other than the two external targets, including null, opens the in-app
        // reservation screen for the facility mapped to a mobility object.
        if (reserveType != LinkTarget.NATIVE_APP && reserveType != LinkTarget.WEB_BROWSER) {
            MobilityNavigator.openReservation(view, FacilityMapper.toMobility(facility))
        } else {
            // External targets are split by operator: one particular operator gets a direct
            // hand-off to its app, and every other operator gets a confirmation dialog first.
            val share = BizCompany.findByCompanyCode(facility.mobBizId)
            if (share == BizCompany.TOYOTA_SHARE) {
                // Requires storeUrl to be non-null, or the non-null assertion throws. The URL
                // scheme is optional and stays null when the facility has none. The target
                // coordinates are the facility's own lat/lng.
                val destinationLocation = AppLinkTarget(
                    null,
                    null,
                    LatLng(facility.lat.toDouble(), facility.lng.toDouble()),
                    facility.urlScheme?.let { Uri.parse(it) },
                    facility.storeUrl!!,
                )
                RouteDetailUtils.openExternalApp(
                    this,
                    destinationLocation,
                    facility.bizName ?: ""
                )
            } else {
                val context = requireContext()
                // The dialog's second callback does nothing, so dismissing the dialog leaves the
                // sheet unchanged.
                DialogHelper.showReserveExternalDialog(
                    context,
                    FacilityDialogAction(view, facility, 0),
                    { _, _ -> },
                )
            }
        }
    }

    /** The info area's timetable button: the pin's timetable. */
    fun onNavigateClicked(state: MapPinInfo?) {
        // Does nothing when no pin is passed; otherwise a new action object is built and run on
        // every click.
        state?.let { MapBottomSheetAction(this, it, 0).invoke() }
    }

    /** The info area's operation status button: the selected pin's bus operation status. */
    fun onUpdateClicked() {
        // Reads the selection at click time rather than capturing it at bind time, so the action
        // always targets the pin shown now, and nothing happens if the selection was cleared.
        viewModel.uiState.value.selectedPin?.let { MapBottomSheetAction(this, it.pin, 1).invoke() }
    }

    /**
     * The header's want-to-go flag: a facility pin opens the save-to-group sheet with the facility's key, as the
     * facility detail's save does; other pins carry no key to save.
     */
    fun onFlagClick(view: View, item: MapPinInfo) {
        // The safe cast with return makes every non-facility pin a silent no-op.
        val facility = item.data as? Facility ?: return
        val action = SpotDetailFragmentDirections.actionGlobalMyCollectionGroupBottomSheetFragment(
            tab = SavedGroupBottomSheetTopItem.WantToGo,
            listId = null,
            keyInfoInput = KeyInfoInput(ItemType.TRAFFIC_DETAIL.type, facilityId = facility.facilityId, type = facility.type)
        )
        EventSender.navController(this).navigate(action)
    }

    /**
     * スポット一覧とタブを隠し、空表示用のリストを表示する。
     */
    fun showEmptyState() {
        val tabLayout = binding.tabLayout
        binding.contentList.visibility = View.GONE
        tabLayout.visibility = View.GONE
        // The params are reassigned rather than only mutated, because setting layoutParams is what
        // makes the view request a new layout at its wrapped height.
        binding.bottomSheetLayout.layoutParams.let { layoutParams ->
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.bottomSheetLayout.layoutParams = layoutParams
        }
        binding.emptyList.visibility = View.VISIBLE
        // Resets the selection to the first tab, so the next pin shown does not open on the ticket
        // tab left over from the previous pin.
        tabLayout.getTabAt(0)?.select()
    }

    fun loadSpotImage(imageView: ImageView, selectedPin: MapPinInfo) {
        val data = selectedPin.data
        // Runs in the view's lifecycle scope, so a load still running when the view is destroyed
        // is cancelled. The pin's data is read before launching, so the load uses the pin as it
        // was at call time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadSpotImage(imageView, data, selectedPin)
        }
    }

    /**
     * BottomSheetのタブのバッジ表示を更新する。
     * @param tab 対象タブ
     * @param count バッジに表示する件数。0 以下の場合はタブを押下不可にしてグレー表示。
     */
    fun updateTabBadge(tab: TabLayout.Tab?, count: Int) {
        // Without a tab there is nothing to update, which covers a layout that has fewer tabs than
        // the requested index.
        if (tab == null) return
        val tabView = tab.customView
        val tabText = tabView?.findViewById<TextView>(R.id.tab_title)
        val ticketCount = tabView?.findViewById<TextView>(R.id.ticket_count)
        // The count is written even when it is zero or negative, so the badge shows that number
        // next to the grayed title.
        ticketCount?.text = count.toString()

        // Example: a count of 3 makes the tab clickable with a pink badge; a count of 0 or -1
        // disables it and tints both title and badge gray. If the custom view is missing, only
        // clickability changes.
        if (count > 0) {
            tab.view.isClickable = true
            tabText?.setTextColor(resources.getColor(R.color.light_gray_500, null))
            ticketCount?.backgroundTintList = ColorStateList.valueOf(
                resources.getColor(R.color.pink, null)
            )
        } else {
            tab.view.isClickable = false
            val grayColor = resources.getColor(R.color.light_gray_300, null)
            tabText?.setTextColor(grayColor)
            ticketCount?.backgroundTintList = ColorStateList.valueOf(grayColor)
        }
    }

    fun navigateToPlace(pin: MapPinInfo) {
        val additionalInfo = pin.facilityName
        // The facility name wins unless it is null or empty. For example, a facility name of ""
        // falls back to the pin's address.
        val addressStr = if (additionalInfo.isNullOrEmpty()) pin.address else pin.facilityName
        val sourceData = pin.data
        val placeInfo = when {
            // Requires a memo pin to have a place; the non-null assertion throws otherwise. The
            // memo's place is used as it is, ignoring the computed name and coordinates.
            sourceData is Memo -> (pin.data as Memo).place!!

            sourceData is PoiSearch -> {
                val poi = pin.data as PoiSearch
                // Every non-memo branch builds a PlaceInfo with an empty placeId from the pin's
                // coordinates turned into strings. A POI passes its transport type through
                // unchanged, while the facility and place-result branches map a code through
                // TransportType.findByCode.
                PlaceInfo(
                    placeId = "",
                    name = addressStr,
                    lat = pin.latLng.latitude.toString(),
                    lng = pin.latLng.longitude.toString(),
                    mobPointCode = poi.mobPointCd,
                    trsType = poi.trsType
                )
            }

            sourceData is Facility -> {
                val facility = pin.data as Facility
                val transportTypeEnum = TransportType.findByCode(facility.trsType)
                PlaceInfo(
                    placeId = "",
                    name = addressStr,
                    lat = pin.latLng.latitude.toString(),
                    lng = pin.latLng.longitude.toString(),
                    mobPointCode = facility.mobPointCd,
                    trsType = transportTypeEnum,
                )
            }

            sourceData is SearchResult.PlaceResult -> {
                val placeResult = pin.data as SearchResult.PlaceResult
                val transportTypeEnum = TransportType.findByCode(placeResult.trsType)
                PlaceInfo(
                    placeId = "",
                    name = addressStr,
                    lat = pin.latLng.latitude.toString(),
                    lng = pin.latLng.longitude.toString(),
                    mobPointCode = placeResult.mobPointCd,
                    trsType = transportTypeEnum,
                )
            }

            else -> PlaceInfo(
                placeId = "",
                name = addressStr,
                lat = pin.latLng.latitude.toString(),
                lng = pin.latLng.longitude.toString(),
            )
        }
        // Logged before the destination check, so the tap is recorded even when no navigation
        // follows.
        AnalyticsLogger.logMapRouteTap(placeInfo)
        // Navigates only while the map screen is the current destination. A second tap arriving
        // after route search has opened therefore does not try to run the action from the wrong
        // destination.
        if (EventSender.navController(this@MainMapBottomSheetFragment).currentDestination?.id == R.id.mapFragment) {
            val navDirections = RouteDetailUtils.routeSearchAction(placeInfo)
            EventSender.navController(this@MainMapBottomSheetFragment).navigate(navDirections)
        }
    }

    /**
     * タップされた項目の種類に応じて、スポット詳細画面へ遷移する。
     *
     * - [Memo] : 紐づく [PlaceInfo] がある場合のみ、スポット詳細画面へ遷移
     */
    fun selectSpot(data: Favoritable2, facilityName2: String?) {
        // Each branch builds a spot-detail action from its own source type, and a return inside a
        // branch leaves the whole method without navigating.
        val navDirections: SpotDetailNavAction? = when {
            data is SearchResult.PlaceResult -> {
                val placeInfo = (data as SearchResult.PlaceResult).place.placeResultToPlaceInfo()
                // The logged id is the converted PlaceInfo's placeId, not a field of the result
                // itself.
                logTapMapSpotDetail(data.name, placeInfo.placeId)
                RouteDetailUtils.spotDetailAction(
                    placeInfo,
                    data.name,
                    CategoryTag.OTHER.tag,
                )
            }

            data is VelraTiaContentInfo -> {
                // Null title or content id are logged as empty strings. Tags are joined with
                // commas, and the facility name passed in by the caller feeds the PlaceInfo
                // conversion.
                logTapMapSpotDetail(data.title ?: "", data.contentId ?: "")
                RouteDetailUtils.spotDetailAction(
                    data.velraTiaInfoToPlaceInfo(facilityName2),
                    data.facilityName,
                    data.myRouteTag?.joinToString(",")
                )
            }

            data is Article -> {
                // Logged before the spot check, so tapping an article without a spot records the
                // event but returns without navigating. Only the article's first tag is passed.
                logTapMapSpotDetail(data.title, data.contentId ?: "")
                val spot = data.spot ?: return
                RouteDetailUtils.spotDetailAction(
                    spot,
                    data.title,
                    data.myRouteTag.firstOrNull(),
                )
            }

            data is Memo -> {
                // A memo with no place returns without navigating; memo taps are not logged.
                val place = data.place ?: return
                RouteDetailUtils.spotDetailAction(place, place.name, CategoryTag.OTHER.tag)
            }

            data is GoogleMapInfo -> {
                logTapMapSpotDetail(data.name.orEmpty(), data.placeId.orEmpty())
                // Null place id becomes an empty string in both the log and the PlaceInfo.
                RouteDetailUtils.spotDetailAction(
                    PlaceInfo(
                        placeId = data.placeId.orEmpty(),
                        name = data.name,
                        lat = data.lat,
                        lng = data.lng
                    ),
                    data.name,
                    data.myRouteTag?.joinToString(",")
                )
            }

            data is PlaceInfo -> {
                logTapMapSpotDetail(data.name ?: "", data.placeId)
                RouteDetailUtils.spotDetailAction(
                    data,
                    data.name,
                    data.myRouteTag.joinToString(","),
                )
            }

            // POI taps are not logged; the detail opens with an empty placeId and the POI's own
            // coordinates.
            data is PoiSearch -> {
                val placeInfo = PlaceInfo(
                    placeId = "",
                    name = data.name,
                    lat = data.lat,
                    lng = data.lng
                )
                RouteDetailUtils.spotDetailAction(placeInfo, data.name, CategoryTag.OTHER.tag)
            }

            else -> null
        }
        // Unmatched types yield null and leave the screen where it is.
        if (navDirections != null) {
            EventSender.navController(this@MainMapBottomSheetFragment).navigate(navDirections)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = MapBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission with no selection shows the empty state, including emissions the
            // deduplicated collector below skips.
            viewModel.uiState.collect { state ->
                if (state.selectedPin == null) {
                    showEmptyState()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Lets the view model switch tabs; an index with no tab passes null, which is
            // forwarded to selectTab.
            viewModel.bottomSheetTabIndex.collect { index ->
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(index))
            }
        }

        val tabLayout = binding.tabLayout
        val ticketTab = tabLayout.getTabAt(1)
        // The custom view must be set before updateTabBadge, which looks up the title and count
        // views inside it.
        ticketTab?.setCustomView(R.layout.layout_custom_map_bottom_sheet_tab)
        // The ticket tab starts at zero, so it is gray and unclickable until a selected pin
        // reports tickets.
        updateTabBadge(ticketTab, 0)

        tabLayout.addOnTabSelectedListener(
            BottomSheetTabListener(ticketTab, this@MainMapBottomSheetFragment, tabLayout)
        )

        // Tied to viewLifecycleOwner, so the callback is removed with the view. While a pin is
        // shown, back clears the selection instead of leaving the screen.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Clearing the selection makes the collector below disable this callback, so the next
            // back press leaves the screen normally.
            viewModel.selectSpot(null)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Compares only hash codes. A new selection whose hash code equals the previous one
            // does not rebuild the adapter or refresh the badge.
            viewModel.uiState
                .map { it.selectedPin }
                .distinctUntilChanged { old, new ->
                    old?.hashCode() == new?.hashCode()
                }.collect { state ->
                    if (state == null) {
                        callback.isEnabled = false
                        showEmptyState()
                    } else {
                        callback.isEnabled = true
                        binding.contentList.visibility = View.VISIBLE
                        binding.tabLayout.visibility = View.VISIBLE
                        binding.emptyList.visibility = View.GONE

                        updateTabBadge(binding.tabLayout.getTabAt(1), state.ticketCount)
                        // A new adapter is built for each distinct selection, so rows always
                        // reflect the current pin.
                        binding.contentList.adapter = createAdapter(state)
                    }
                    // Runs in both branches so the sheet re-wraps its height whether it now shows
                    // the list or the empty view.
                    binding.bottomSheetLayout.layoutParams = binding.bottomSheetLayout.layoutParams.apply {
                        height = LinearLayout.LayoutParams.WRAP_CONTENT
                    }
                }
        }

        // Each item the view model emits opens its spot detail, with no facility name passed to
        // the conversion.
        viewModel.selectedSpotItem.observe(viewLifecycleOwner) { item ->
            selectSpot(item, null)
        }
    }
}
