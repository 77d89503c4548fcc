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
import app.fragment.handler.BaseInjectFragment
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
import app.map.support.FacilityHeaderInflater
import app.map.support.ItemDropPinHeaderInflater
import app.map.support.RouteEditDragCallback
import app.ui.actions.FunctionObserver
import app.navigation.args.ActionGlobalToSpotDetailFragment
import ui.setSingleClickListener
import ui.showCommonDialog
import app.ui8.EventLogger
import app.ui8.PlaceMappers
import app.ui8.ThemeAttrs
import viewmodel.MapPinInfo
import viewmodel.MapViewModel
import viewmodel.RouteEditViewModel

/**
 * ルート編集
 */
class RouteEditFragment : BaseInjectFragment(6) {
    /**
     * Scoped to the parent fragment, so this state is shared with the parent and outlives this
     * fragment's view.
     */
    val routeEditViewModel: RouteEditViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val searchViewModel: MapViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var baseMapFragment: BaseMapFragment

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onResume() {
        super.onResume()
        ThemeAttrs.logViewWithLocation(AnalyticsEvent.APP_MAP_ROUTE_EDIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        h_2.D()

        (viewBinding!! as CardActionsBinding).setDetailItem(routeEditViewModel)
        (viewBinding!! as CardActionsBinding).setSummaryItem(searchViewModel)
        (viewBinding!! as CardActionsBinding).lifecycleOwner = viewLifecycleOwner
        searchViewModel.loadSpots()

        // リストViewの設定
        val adapter = MultiTypeAdapter(
            routeEditViewModel.routeNodes,
            { position -> routeEditViewModel.onClickRouteNode(position) },
            { position -> routeEditViewModel.removeRouteNode(position) }
        )
        (viewBinding!! as CardActionsBinding).list.adapter = adapter
        // ドラッグによる並べ替えの登録
        ItemTouchHelper(RouteEditDragCallback(adapter, this)).attachToRecyclerView((viewBinding!! as CardActionsBinding).list)

        val routeSearchBt = (viewBinding!! as CardActionsBinding).routeSearchBt
        routeSearchBt.setSingleClickListener {
            routeEditViewModel.searchRoute()
        }

        // 地図初期化
        baseMapFragment = childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment
        baseMapFragment.clusteringEnabled = true

        ((viewBinding!! as CardActionsBinding).footerBinding.btnZoomIn as ImageView).setOnClickListener {
            baseMapFragment.zoomIn()
        }
        val currentLocationButton = (viewBinding!! as CardActionsBinding).footerBinding.currentLocationButton as ImageView
        baseMapFragment.setLocationButton(currentLocationButton) {
            baseMapFragment.moveToCurrentLocation()
        }

        baseMapFragment.onMapReady = { searchViewModel.onMapReady() }
        // Each pin gets its own adapter; drop pins and facility pins use different headers and
        // click actions.
        baseMapFragment.markerRenderer = ::createSpotAdapter

        val searchAgainButton = (viewBinding!! as CardActionsBinding).searchAgainButton
        searchAgainButton.setSingleClickListener { searchViewModel.searchAgain() }

        // 検索中は地図の操作を無効にする
        searchViewModel.loading.observe(
            viewLifecycleOwner,
            FunctionObserver { isSearching -> baseMapFragment.enableTouch = isSearching != true })

        // Bottom Sheetの設定
        val behavior = BottomSheetBehavior.from((viewBinding!! as CardActionsBinding).headerBinding.bottomSheet)
        bottomSheetBehavior = behavior

        // Measuring with 0, 0 means UNSPECIFIED in both directions, so the height is the content's
        // desired height, not the window's.
        requireView().measure(0, 0)
        val height: Int = requireView().measuredHeight
        // 画面の高さに対するピーク高さの比率、範囲外なら0.5
        val ratio: Float = resources
            .getDimensionPixelSize(R.dimen.bottom_sheet_route_edit_behavior_peek_height_pin_multiple)
            .toFloat() / height
        // A 300px peek height over a 1200px measured height gives 0.25. A zero height makes the
        // ratio Infinity or NaN; the negated comparisons also reject NaN, which fails every
        // comparison. BottomSheetBehavior rejects ratios outside (0, 1), so 0.5 is used instead.
        behavior.halfExpandedRatio = if (!(ratio > 0f) || !(ratio < 1f)) 0.5f else ratio

        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission navigates up once, so each undo event leaves this screen.
            routeEditViewModel.undoRouteEdit.collect {
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.selectedWaypoint.collect { place ->
                setWaypoint(place)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            routeEditViewModel.sheetState.collect { state ->
                bottomSheetBehavior.state = state
            }
        }

        // Bottom Sheetを開いている時にバックキーで閉じる処理を追加する
        val routeEditBottomSheetBackDispatcher = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Consumes the back press only to collapse the sheet; it does not navigate.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The callback is enabled only while expanded, so in every other state back presses go
            // to the next handler.
            routeEditViewModel.sheetState.collect { state ->
                routeEditBottomSheetBackDispatcher.isEnabled = state == BottomSheetBehavior.STATE_EXPANDED
            }
        }

        searchViewModel.observeRoute()
    }

    fun handleMapSpotTap(content: MapPinInfo) {
        val data = content.data
        // Spots without a place id are ignored: nothing is logged and no navigation happens.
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

        // A Memo tap is not logged, unlike the other types.
        val command = when (data) {
            is SearchResult.PlaceResult -> {
                EventLogger.logSpotEvent("tap_map_spot_detail", data.name, placeId)
                ActionGlobalToSpotDetailFragment(
                    PlaceMappers.fromPlace(data.place),
                    data.name,
                    CategoryTag.OTHER.tag
                )
            }
            is VelraTiaContentInfo -> {
                EventLogger.logSpotEvent(
                    "tap_map_spot_detail",
                    data.title ?: "",
                    data.contentId ?: ""
                )
                ActionGlobalToSpotDetailFragment(
                    PlaceMappers.fromVelraTia(data, null),
                    data.facilityName,
                    data.myRouteTag?.joinToString(",")
                )
            }
            is Article -> {
                // Only the first tag is passed for articles; an empty tag list gives a null tag.
                EventLogger.logSpotEvent("tap_map_spot_detail", data.title, data.contentId ?: "")

                data.spot?.let {
                    ActionGlobalToSpotDetailFragment(
                        it,
                        data.title,
                        data.myRouteTag.firstOrNull()?.tag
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
                EventLogger.logSpotEvent(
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
                EventLogger.logSpotEvent("tap_map_spot_detail", data.name ?: "", data.placeId)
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
        // Unmatched types and articles or memos without a spot produce no command, and then there
        // is no navigation.
        if (command != null) {
            findNavController().navigate(command)
        }
    }

    fun createSpotAdapter(source: MapPinInfo): MultiTypeAdapter {
        val type = source.data

        // Drop pins go to the view model's drop-pin handler; every other pin opens spot detail
        // through handleMapSpotTap.
        return if (type is DropPin) {
            MultiTypeAdapter(source, ItemDropPinHeaderInflater) {
                searchViewModel.onClickDropPin()
            }
        } else {
            MultiTypeAdapter(source, FacilityHeaderInflater) {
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
        // The waypoint is always slot 1, so routeNodes needs at least two entries or this throws
        // IndexOutOfBoundsException. A new list is assigned so observers of the value see a
        // change.
        val v = routeEditViewModel.routeNodes.value.toMutableList()
        // Choosing the place already in slot 1 shows the conflict dialog and leaves the list
        // unchanged. When the place differs, only row 1 is refreshed.
        if (v[1] != place) {
            v[1] = place
            routeEditViewModel.routeNodes.value = v
            (viewBinding!! as CardActionsBinding).list.adapter?.notifyItemChanged(1)
        } else {
            // 選択地点重複
            showCommonDialog(
                message = getString(R.string.dialog_route_edit_dialog_waypoint_conflict),
                positiveButtonText = getString(R.string.dialog_ok_button),
                themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert,
                requestKey = "RESULT_KEY_ROUTE_EDIT_WAYPOINT_CONFLICT"
            )
        }
    }

    companion object {
        /**
         * The keys are in route order: start, waypoint, end.
         */
        val searchResultKeys = listOf(
            "RESULT_KEY_ROUTE_EDIT_SPOT_SEARCH_START",
            "RESULT_KEY_ROUTE_EDIT_SPOT_SEARCH_WAYPOINT",
            "RESULT_KEY_ROUTE_EDIT_SPOT_SEARCH_END"
        )
    }
}
