/*
 * Serves as a flow collector: each emitted value is applied to RouteEditFragment's views, and the
 * mode chosen at construction decides what the value is and where it goes. Mode 0 rebuilds the
 * bottom-sheet list and sets the sheet's height and state. Mode 1 redraws the map markers and
 * moves the camera. Any mode other than 0 or 1 draws the route places, not only mode 2. The code
 * force-unwraps the fragment's binding, so it must only run while the fragment's view exists.
 */
package app.map.support

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.CameraUpdates
import app.campaign.MultiTypeAdapter
import app.core2.dpToPx
import coroutines.CoroutineLauncher
import app.editor.OtokuListAdapter
import app.lifecycle.ext.LifecycleScopes
import app.map2.IconButtonAdapter
import app.map2.MapPinItem
import app.route.search.Destination
import app.route.search.MapPin
import app.route.search.PinList
import app.route.search.TopWrapper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import app.prefs.CacheHolder
import ui.binding.CardActionsBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * RouteEditFragment で受け取った値を画面へ反映する
 * - mode 0: ボトムシートの内容
 * - mode 1: 地図上のピン
 * - mode 2: ルート地点
 */
class RouteEditStateCollector(
    private val fragment: RouteEditFragment,
    private val mode: Int
) : Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * The value's type depends on the mode: Destination? for 0, List<MapPinItem> for 1 and
     * List<RoutePlace?> otherwise, and a mismatch throws ClassCastException. The method never
     * suspends and returns Unit directly.
     */
    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        when (mode) {
            0 -> {
                val destination = value as Destination?
                if (destination is TopWrapper) {
                    // The second argument animates the peek-height change.
                    fragment.bottomSheetBehavior.setPeekHeight(fragment.resources.getDimensionPixelSize(R.dimen.bottom_sheet_route_edit_behavior_peek_height_top), true)

                    val top = destination.top
                    destination.toString()
                    h_2.D()

                    val title = fragment.getString(R.string.map_search_bottom_sheet_title)
                    val titleAdapter = OtokuListAdapter(title)
                    val mapSearchCategoryAdapter = IconButtonAdapter(0)
                    mapSearchCategoryAdapter.onSelected = fragment::onClickCategory
                    val categoryList = top.spotCategoryInfoList
                    val groupList = top.myCollectionGroupList
                    mapSearchCategoryAdapter.submitList(categoryList)
                    val mapSearchGroupAdapter = IconButtonAdapter(1)

                    mapSearchGroupAdapter.submitList(groupList)
                    mapSearchGroupAdapter.onSelected = fragment::onClickGroup

                    // The group row appears only when the user is logged in and at least one group
                    // exists. Otherwise only the title and category rows are shown.
                    val groupAdapters = if (CacheHolder.isLoggedIn() && groupList.isNotEmpty()) {
                        listOf(mapSearchGroupAdapter)
                    } else {
                        emptyList()
                    }
                    val items = listOf<RecyclerView.Adapter<*>>(titleAdapter, mapSearchCategoryAdapter) + groupAdapters
                    // These are adapter indexes in items, not item positions. The category index
                    // is always 1, and the group index is 2 when the group adapter is included or
                    // -1 when it is left out. Both values are passed to ConcatSpanSizeLookup.
                    val groupStartPosition = items.indexOf(mapSearchCategoryAdapter)
                    val groupEndPosition = items.indexOf(mapSearchGroupAdapter)
                    val adapter = ConcatAdapter(items)
                    val rv = (fragment.binding!! as CardActionsBinding).headerBinding.list
                    fragment.requireContext()
                    // The grid has four columns. ConcatSpanSizeLookup decides how wide each row
                    // is.
                    val spanCount = 4
                    val layoutManager = GridLayoutManager(spanCount)
                    layoutManager.setSpanSizeLookup(
                        ConcatSpanSizeLookup(adapter, groupStartPosition, groupEndPosition, 1)
                    )
                    rv.setLayoutManager(layoutManager)
                    (fragment.binding!! as CardActionsBinding).headerBinding.list.setAdapter(adapter)
                    // The sheet collapses only after the new adapter is set.
                    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                } else if (destination is MapPin) {
                    fragment.bottomSheetBehavior.setPeekHeight(fragment.resources.getDimensionPixelSize(R.dimen.bottom_sheet_route_edit_behavior_peek_height_pin_single), true)

                    destination.toString()
                    h_2.D()

                    val rv = (fragment.binding!! as CardActionsBinding).headerBinding.list
                    fragment.requireContext()
                    // A single pin gets one spot adapter in a plain list.
                    rv.setLayoutManager(LinearLayoutManager(1))
                    (fragment.binding!! as CardActionsBinding).headerBinding.list.setAdapter(
                        fragment.createSpotAdapter(destination.pin)
                    )
                    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                } else if (destination is PinList) {
                    fragment.bottomSheetBehavior.setPeekHeight(fragment.resources.getDimensionPixelSize(R.dimen.bottom_sheet_route_edit_behavior_peek_height_pin_single), true)

                    val pins = destination.pins
                    destination.toString()
                    h_2.D()

                    val rv = (fragment.binding!! as CardActionsBinding).headerBinding.list
                    fragment.requireContext()
                    rv.setLayoutManager(LinearLayoutManager(1))
                    val rv2 = (fragment.binding!! as CardActionsBinding).headerBinding.list
                    val listAdapter: RecyclerView.Adapter<*>
                    // With no pins, the sheet collapses at once and shows a single empty-result
                    // row. Otherwise the sheet is half-expanded 100 ms later through a posted
                    // runnable, so that change comes after rv2.setAdapter below. Each pin gets its
                    // own spot adapter, joined in one ConcatAdapter.
                    if (pins.isEmpty()) {
                        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        listAdapter = MultiTypeAdapter(0, EmptyResultRow, null)
                    } else {
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                Runnable { fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED) },
                                100L
                            )
                        val list = pins.map { fragment.createSpotAdapter(it) }
                        listAdapter = ConcatAdapter(list)
                    }
                    rv2.setAdapter(listAdapter)
                } else {
                    // Any other destination, including null, leaves the sheet unchanged.
                    destination.toString()
                    h_2.F()
                }
            }
            1 -> {
                val pins = value as List<MapPinItem>
                pins.toString()
                h_2.D()
                // Markers are cleared on every emission, so an empty list leaves the map without
                // markers and the camera where it is.
                fragment.baseMapFragment.clearMarkers()
                if (!pins.isEmpty()) {
                    var latlng = pins[0].pos
                    // Only the first selected pin in the view model is passed to selectPin, and
                    // this happens before the markers are added.
                    val selectedPin = fragment.searchViewModel.pinState.selectedPins.value?.firstOrNull()
                    if (selectedPin != null) {
                        fragment.baseMapFragment.selectPin(selectedPin)
                    }
                    fragment.baseMapFragment.addMarkers(pins, null) { }
                    val bounds = LatLngBounds.builder()
                    var count = 0
                    // MySpot pins are drawn but left out of the camera fit. For example, three
                    // pins with one MySpot give count 2, so the camera animates to bounds around
                    // the other two. If every pin is a MySpot, count stays 0 and the camera does
                    // not move.
                    for (pin in pins.filter { it.data !is MySpot }) {
                        count++
                        latlng = pin.pos
                        bounds.include(latlng)
                    }
                    if (count == 1) {
                        // With exactly one counted pin, latlng holds that pin's position, so the
                        // camera centres on it instead of building bounds from a single point.
                        fragment.baseMapFragment.moveToLatLng(latlng, false)
                    } else {
                        if (count > 1) {
                            fragment.baseMapFragment.animateToBounds(bounds.build(), null)
                        }
                    }
                }
            }
            else -> {
                // An empty list does nothing: no coroutine is launched and the camera does not
                // move.
                val places = value as List<RoutePlace?>
                if (places.isNotEmpty()) {
                    val viewLifecycleOwner = fragment.viewLifecycleOwner
                    // Marker drawing runs in a coroutine in the view lifecycle's scope, while the
                    // camera fit below runs right away, without waiting for it.
                    val placeMarkers: suspend CoroutineScope.() -> Unit =
                        { RouteEditPlacesCoroutine(fragment, places).whenResumedPlaceMarkers() }
                    CoroutineLauncher.launch(
                        LifecycleScopes.scopeOf(viewLifecycleOwner),
                        null,
                        null,
                        placeMarkers,
                        3
                    )
                    val bounds = LatLngBounds.builder()
                    // 座標を持つ地点が一つもなければカメラは動かさない
                    if (places.any { it?.lat != null }) {
                        // Once any place has a latitude, every non-null place is added to the
                        // bounds, and null entries are skipped.
                        for (place in places) {
                            if (place != null) {
                                bounds.include(LatLng(place.lat, place.lng))
                            }
                        }
                        val map = fragment.baseMapFragment
                        // 20 dp of padding, converted to pixels, keeps edge places off the screen
                        // border. If mapController is null, the camera is not moved.
                        val bboxPadding = dpToPx(20f)
                        map.mapController?.animateCamera(CameraUpdates.newLatLngBounds(bounds.build(), bboxPadding))
                    }
                }
            }
        }
        return Unit
    }
}
