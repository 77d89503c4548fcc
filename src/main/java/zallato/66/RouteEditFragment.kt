/*
 * Lets the user edit a three-slot route (start, waypoint, goal), shown as a draggable list over a
 * map, and then hands it to route search. The route-edit view model owns the slot list. The map
 * view model drives the bottom sheet and the dropped-pin address lookup, and it supplies the place
 * that setWaypoint writes into slot 1. Tapping a row opens place search under that slot's key from
 * searchResultKeys, and the answer comes back through observeNavResult to the same index. Map pins
 * lead through handleMapSpotTap to spot detail, and searchRoute checks the slots for conflicts
 * before navigating.
 */
package zallato.`66`

import app.campaign.MultiTypeAdapter
import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import app.model.Article
import viewbinding.ViewBindingFragment
import ui.binding.CardActionsBinding
import app.category.CategoryTag
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.h_2
import app.map2.DropPin
import myroute.data.GoogleMapInfo
import java.util.Objects
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import kotlinx.coroutines.launch
import app.content.LocationHelper
import app.map.support.FacilityHeaderInflater
import app.map.support.ItemDropPinHeaderInflater
import app.map.support.RouteEditBindingInflater
import app.map.support.RouteEditDragCallback
import app.map.support.RouteEditPlacesCoroutine
import app.map.support.ActionRouteEditToRouteSearch
import app.navigation.args.ActionGlobalToAltaRixSearchFragment
import app.navigation.args.ActionGlobalToSpotDetailFragment
import app.core2.setSingleClickListener
import app.core2.showCommonDialogForFragment
import app.ui8.EventLogger
import app.ui8.placeResultToPlaceInfo
import app.ui8.velraTiaInfoToPlaceInfo
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import app.banner.TransportType
import app.map2.MapPinItem
import app.route.search.MapViewModel
import app.route.search.RouteEditViewModel2
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import zallato.`fun`.myroute.view.fragment.map.SearchResult

/**
 * ルート編集
 */
class RouteEditFragment : ViewBindingFragment<CardActionsBinding>(RouteEditBindingInflater::invoke) {
    /**
     * The fragment's own, through the app's factory: its start, waypoint and goal are this
     * fragment's arguments, and it outlives the view while the place search is open.
     */
    val routeEditViewModel: RouteEditViewModel2 by viewModels()

    /**
     * Drives the map side: loading spots, the dropped pin and its address, the bottom sheet's
     * state, and the place the sheet finally offers as the waypoint.
     */
    val searchViewModel: MapViewModel by viewModels()

    /**
     * Taken from the child fragment manager in onViewCreated; the cast fails if mapContainer holds
     * any other kind of fragment.
     */
    lateinit var baseMapFragment: BaseMapFragment

    /**
     * Assigned in onViewCreated before the back callback and the nav-result handlers that write to
     * it are registered.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_ROUTE_EDIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        h_2.D()

        binding!!.setDetailItem(routeEditViewModel)
        binding!!.setSummaryItem(searchViewModel)
        // With the view's lifecycle owner set, the layout's bindings update only while the view
        // exists.
        binding!!.lifecycleOwner = viewLifecycleOwner
        searchViewModel.loadSpots()

        binding!!.closeButton.setSingleClickListener {
            findNavController().navigateUp()
        }

        // リストViewの設定
        val adapter = MultiTypeAdapter(
            routeEditViewModel.routeNodes,
            { position -> onClickRouteNode(position) },
            { position -> routeEditViewModel.removeRouteNode(position) }
        )
        // The adapter gets the route-node holder itself. A row tap opens that slot's place search,
        // and the second callback removes the node at the tapped position through the view model.
        binding!!.list.adapter = adapter
        // ドラッグによる並べ替えの登録
        ItemTouchHelper(RouteEditDragCallback(adapter, this)).attachToRecyclerView(binding!!.list)

        val routeSearchBt = binding!!.actionButton
        routeSearchBt.setSingleClickListener {
            searchRoute()
        }

        // 地図初期化
        baseMapFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment
        baseMapFragment.clusteringEnabled = true

        (binding!!.footerBinding.zoomInButton as ImageView).setOnClickListener {
            baseMapFragment.zoomIn()
        }
        val currentLocationButton = binding!!.footerBinding.currentLocationButton as ImageView
        baseMapFragment.setLocationButton(currentLocationButton) {
            baseMapFragment.setMyLocation(true)
        }

        // Address lookup starts from the map-ready callback, not here, so it does not begin before
        // the map exists.
        baseMapFragment.onMapReady = { searchViewModel.startAddressLookup() }
        // A tap on the map drops a pin there, whose address the sheet then offers as the waypoint.
        baseMapFragment.onMapClick = searchViewModel::selectPosition
        // The sheet's header list follows the selected pin: a null pin clears the adapter, and any
        // other pin gets the header that createSpotAdapter picks for it.
        viewLifecycleOwner.lifecycleScope.launch {
            baseMapFragment.mapViewModel.selectedPin.collect { pin ->
                binding!!.headerBinding.list.adapter = pin?.let(::createSpotAdapter)
            }
        }

        val searchAgainButton = binding!!.primaryButton
        searchAgainButton.setSingleClickListener { searchViewModel.searchAgain() }

        // 検索中は地図の操作を無効にする
        viewLifecycleOwner.lifecycleScope.launch {
            // All map gestures are off while full-screen loading is shown. If googleMap is still
            // null, the state is skipped.
            searchViewModel.uiState.collect { state ->
                baseMapFragment.googleMap?.uiSettings?.setAllGesturesEnabled(!state.isFullScreenLoading)
            }
        }

        // Bottom Sheetの設定
        val behavior = BottomSheetBehavior.from(binding!!.headerBinding.bottomSheet)
        bottomSheetBehavior = behavior

        // A measure with 0, 0 means UNSPECIFIED, so the view reports its natural height, which
        // serves as the screen height in the ratio below.
        requireView().measure(0, 0)
        val height: Int = requireView().measuredHeight
        // 画面の高さに対するピーク高さの比率、範囲外なら0.5
        val ratio: Float = resources
            .getDimensionPixelSize(R.dimen.bottom_sheet_route_edit_behavior_peek_height_pin_multiple)
            .toFloat() / height
        // Example: a 400 px peek on a 1600 px view gives 0.25. A height of 0 gives infinity or
        // NaN, which fails the range test and falls back to 0.5.
        behavior.halfExpandedRatio = if (!(ratio > 0f) || !(ratio < 1f)) 0.5f else ratio

        viewLifecycleOwner.lifecycleScope.launch {
            // Each place the map view model finishes with becomes the waypoint through
            // setWaypoint.
            searchViewModel.finish.collect { place ->
                setWaypoint(place)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The view model owns the sheet's state; every value it emits is pushed into the
            // behavior.
            searchViewModel.bottomSheetState.collect { state ->
                bottomSheetBehavior.state = state
            }
        }

        // Bottom Sheetを開いている時にバックキーで閉じる処理を追加する
        val routeEditBottomSheetBackDispatcher = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A second collector of the same flow enables the back callback only in
            // STATE_EXPANDED. Half-expanded or collapsed sheets leave back presses to the default
            // handling.
            searchViewModel.bottomSheetState.collect { state ->
                routeEditBottomSheetBackDispatcher.isEnabled = state == BottomSheetBehavior.STATE_EXPANDED
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Redraws only the row the view model reports as changed, instead of rebinding the
            // whole list.
            routeEditViewModel.changedItemPosition.collect { index ->
                binding!!.list.adapter?.notifyItemChanged(index)
            }
        }

        // The route's places as markers on the map
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished marker update when a newer node list arrives, so
            // the markers follow the latest route.
            routeEditViewModel.routeNodes.collectLatest { places ->
                RouteEditPlacesCoroutine(this@RouteEditFragment, places).whenResumedPlaceMarkers()
            }
        }

        // A place chosen in the place search replaces the row that opened it.
        searchResultKeys.forEachIndexed { index, key ->
            observeNavResult<RoutePlace>(R.id.routeEditFragment, key) { place ->
                routeEditViewModel.setRouteNode(index, place)
                // A key's position in searchResultKeys is the slot index. For example, a result
                // under the END key sets slot 2 and marks it selected, and then the sheet
                // collapses.
                routeEditViewModel.selectedIndex.value = index
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    /**
     * Turns a tapped pin into a spot-detail navigation. A pin whose data yields no place id is
     * ignored. Otherwise each data type logs its own tap event (Memo logs none) and builds the
     * detail arguments. Memo and Article reach their branches only with a non-null place or spot,
     * because the id check returned otherwise.
     */
    fun handleMapSpotTap(content: MapPinItem) {
        val data = content.data
        val placeId =
            when (data) {
                is SearchResult.PlaceResult -> data.placeId
                is VelraTiaContentInfo -> data.placeId
                is PlaceInfo -> data.placeId
                is Memo -> data.place?.placeId
                is Article -> data.spot?.placeId
                is GoogleMapInfo -> data.placeId
                else -> null
            } ?: return

        // The tag argument depends on the type: the fixed OTHER tag, the tag list joined with
        // commas, or only the first tag for an Article.
        val command = when (data) {
            is SearchResult.PlaceResult -> {
                EventLogger.logEventWithId("tap_map_spot_detail", data.name, placeId)
                ActionGlobalToSpotDetailFragment(
                    data.place.placeResultToPlaceInfo(),
                    data.name,
                    CategoryTag.OTHER.tag
                )
            }
            is VelraTiaContentInfo -> {
                EventLogger.logEventWithId(
                    "tap_map_spot_detail",
                    data.title ?: "",
                    data.contentId ?: ""
                )
                ActionGlobalToSpotDetailFragment(
                    data.velraTiaInfoToPlaceInfo(null),
                    data.facilityName,
                    data.myRouteTag?.joinToString(",")
                )
            }
            is Article -> {
                EventLogger.logEventWithId("tap_map_spot_detail", data.title, data.contentId ?: "")

                data.spot?.let {
                    ActionGlobalToSpotDetailFragment(
                        it,
                        data.title,
                        data.myRouteTag.firstOrNull()
                    )
                }
            }
            is Memo -> {
                data.place?.let {
                    ActionGlobalToSpotDetailFragment(
                        it,
                        it.name,
                        CategoryTag.OTHER.tag
                    )
                }
            }
            is GoogleMapInfo -> {
                EventLogger.logEventWithId(
                    "tap_map_spot_detail",
                    data.name ?: "",
                    data.placeId ?: ""
                )
                val spot = PlaceInfo(data.placeId ?: "", data.name, data.lat, data.lng)
                ActionGlobalToSpotDetailFragment(
                    spot,
                    data.name,
                    data.myRouteTag?.joinToString(",")
                )
            }
            is PlaceInfo -> {
                EventLogger.logEventWithId("tap_map_spot_detail", data.name ?: "", data.placeId)
                ActionGlobalToSpotDetailFragment(
                    data,
                    data.name,
                    data.myRouteTag.joinToString(",")
                )
            }
            else -> {
                null
            }
        }
        if (command != null) {
            findNavController().navigate(command)
        }
    }

    /**
     * Builds the one-item header adapter for the selected pin. Tapping a dropped pin's header
     * confirms it through the map view model's select; tapping any other pin's header opens spot
     * detail through handleMapSpotTap.
     */
    fun createSpotAdapter(source: MapPinItem): MultiTypeAdapter {
        val type = source.data

        return if (type is DropPin) {
            MultiTypeAdapter(source, ItemDropPinHeaderInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> app.binding.ViewDataBinding) { _, _ ->
                searchViewModel.select()
            }
        } else {
            MultiTypeAdapter(source, FacilityHeaderInflater()) { _, _ ->
                handleMapSpotTap(source)
            }
        }
    }

    /**
     * 編集したRoutePlaceを中継地点としてリストに登録
     * @param place 編集されたRoutePlace
     */
    fun setWaypoint(place: RoutePlace) {
        place.toString()
        h_2.D()
        // Slot 1 is the waypoint, so the list must have at least two entries or the index throws.
        // The list is copied and reassigned so observers receive a new list; for example, [A,
        // null, C] becomes [A, P, C].
        val v = routeEditViewModel.routeNodes.value.toMutableList()
        // A place equal to the current waypoint is refused with a dialog rather than written
        // again.
        if (v[1] != place) {
            v[1] = place
            routeEditViewModel.routeNodes.value = v
            // Redraws only the waypoint row, which is all that changed.
            binding!!.list.adapter?.notifyItemChanged(1)
        } else {
            // 選択地点重複
            showCommonDialogForFragment(
                message = getString(R.string.dialog_route_edit_dialog_waypoint_conflict),
                positiveButton = getString(R.string.dialog_ok_button),
                themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert,
                resultKey = "RESULT_KEY_ROUTE_EDIT_WAYPOINT_CONFLICT"
            )
        }
    }

    /** A row's tap: the place search for its slot, answered under the slot's key. */
    fun onClickRouteNode(position: Int) {
        // The row position picks the key: positions 0 to 2 map to start, waypoint and end, and any
        // other position throws.
        val searchResultKey = searchResultKeys[position]
        val chip = LocationHelper.hasLocationPermission()
        // The slot's key goes to the search screen so that its answer arrives under the key
        // observed in onViewCreated for this row. The location-permission flag is passed along
        // with it.
        val command = ActionGlobalToAltaRixSearchFragment(
            searchResultKey,
            null,
            "TS-050",
            true,
            chip
        )
        findNavController().navigate(
            command
        )
    }

    /**
     * The search tap: checks the start, waypoint and goal for conflicts and otherwise opens
     * route search.
     */
    fun searchRoute() {
        val routePlaces = routeEditViewModel.routeNodes.value
        // The route proceeds only when both start and goal are set, while the waypoint may
        // be null.
        if (routePlaces[0] == null || routePlaces[2] == null) {
            Timber.w("no route places")
        } else {
            val item = routePlaces[0]!!
            val coroutine = routePlaces[1]
            val task = routePlaces[2]!!
            // The checks run in a fixed order and the first hit wins: start against waypoint, then
            // start against goal only when there is no waypoint, then goal against waypoint. For
            // example, start A, no waypoint and goal A gives the start/goal message.
            val routeConflictMessage =
                if (item.conflict(coroutine)) {
                    getString(
                        R.string.dialog_route_edit_dialog_route_conflict_template,
                        getString(R.string.route_edit_start),
                        getString(R.string.route_edit_waypoint)
                    )
                } else if (coroutine == null && item.conflict(task)) {
                    getString(
                        R.string.dialog_route_edit_dialog_route_conflict_template,
                        getString(R.string.route_edit_start),
                        getString(R.string.route_edit_goal)
                    )
                } else if (task.conflict(coroutine)) {
                    getString(
                        R.string.dialog_route_edit_dialog_route_conflict_template,
                        getString(R.string.route_edit_goal),
                        getString(R.string.route_edit_waypoint)
                    )
                } else {
                    null
                }
            if (routeConflictMessage != null) {
                Timber.w("route conflict: %s %s %s", item, coroutine, task)
                showCommonDialogForFragment(
                    message = routeConflictMessage,
                    positiveButton = getString(R.string.dialog_ok_button)
                )
            } else {
                // The goal is rebuilt as a PlaceInfo with an empty place id and its coordinates as
                // strings. It carries the point code and the transport type looked up from the
                // goal's transit info when that info exists.
                val name = task.name
                val valueOf =
                    java.lang.String.valueOf(
                        task.lat
                    )
                val valueOf2 =
                    java.lang.String.valueOf(
                        task.lng
                    )
                val mobInfo = task.mobInfo
                val pointCode = mobInfo?.pointCode
                val mobInfo2 = task.mobInfo
                val blocking = TransportType.findByCode(mobInfo2?.trsType)
                val info = PlaceInfo(
                    placeId = "",
                    name = name,
                    lat = valueOf,
                    lng = valueOf2,
                    trsType = blocking,
                    mobPointCode = pointCode
                )
                // Start and waypoint pass through as RoutePlace values; only the goal is
                // converted.
                val navDirections = ActionRouteEditToRouteSearch(
                    item,
                    coroutine,
                    info
                )
                Timber.d("%s", navDirections)
                findNavController().navigate(
                    navDirections
                )
            }
        }
    }

    companion object {
        val searchResultKeys = listOf(
            "RESULT_KEY_ROUTE_EDIT_SPOT_SEARCH_START",
            "RESULT_KEY_ROUTE_EDIT_SPOT_SEARCH_WAYPOINT",
            "RESULT_KEY_ROUTE_EDIT_SPOT_SEARCH_END"
        )
    }
}
