/*
 * Shows a map for choosing a bike or station in a share reservation, with navArgs.type deciding
 * the search list, the title and the analytics event. Tapping a marker stores its MapPinItem as
 * the view model's search location and redraws icons, so only the selected pin uses the focus
 * image. Tapping the map clears that selection. The isReloadView flag in the fragment arguments
 * resets the screen state only on the first view creation, so a view rebuilt from the back stack
 * keeps its results. Search results, the research button, the search field and the current
 * location all pass through MapViewModel, and back or close asks for confirmation before popping.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import viewbinding.MapViewBindingFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.h_2
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentShareReserveMapBinding
import app.core2.addBackPressedCallback
import app.core2.setSingleClickListener
import app.core2.showCommonDialogForFragment
import java.util.Objects
import jp.co.toyota.myroute.R
import app.map2.MapPinItem
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import kotlinx.coroutines.launch
import app.ui.actions.DebouncedClickListener
import app.reservation.BikeReserveAction
import app.reservation.ShareReserveMapFragmentArgs
import zallato.`fun`.myroute.view.fragment.map.SearchResult as SpotSearchData
import app.ui8.ThemeAttrs as LogManager
import app.ui8.observeNavResult
import app.map3.MapViewModel

/**
 * シェア予約マップFragment
 * @suppress
 */
@AndroidEntryPoint
class ShareReserveMapFragment :
    MapViewBindingFragment<FragmentShareReserveMapBinding>(FragmentShareReserveMapBinding::inflate) {
    val viewModel by viewModels<MapViewModel>()
    val navArgs by navArgs<ShareReserveMapFragmentArgs>()
    /**
     * Set in onViewCreated and cleared in onDestroyView; updateMarkerIcon relies on it being
     * non-null.
     */
    var mapFragment: BaseMapFragment? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * The marker drawn with the focus icon; it is compared through its tag with
     * viewModel.searchLocationFlow.
     */
    var selectedMarker: Marker? = null
    /**
     * Set to true when the research button is pressed.
     */
    var refreshFlag = false
    /** Whether a chosen bike's reservation is being requested (its company details are fetched). */
    var isRequesting = false
    /** Whether a bike can still be chosen; cleared once the reservation opens. */
    var selectable = true

    /**
     * Holds the last result received under "PeltaRiaResultKey"; the research button passes it to
     * spotLatSearch.
     */
    var peltaRiaData: SpotSearchData? = null

    /** 画面状態のリセット処理 */
    fun initState() {
        // Clears the list, the selection, the stored result and its copy in the arguments, and the
        // bottom sheet adapter. It runs on the first view creation and when the search field is
        // cleared.
        viewModel.emptyList()
        selectedMarker = null
        peltaRiaData = null
        arguments?.putParcelable("peltaRiaData", null)
        binding.bottomSheet.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        h_2.D()
        binding.vm = viewModel
        // A bike chosen in the selected port's list opens its reservation.
        binding.onBikeClick = { port, bike -> BikeReserveAction(this, port)(bike) }

        viewModel.setBikeSearchList(navArgs.type)

        // 初回表示時に画面状態をリセット
        val args = arguments
        // The arguments Bundle outlives the view, so after the flag is stored a view rebuilt from
        // the back stack skips the reset.
        if (args != null && !args.getBoolean("isReloadView", false)) {
            arguments?.putBoolean("isReloadView", true)
            initState()
        }

        // The layout must host a BaseMapFragment in mapContainer, since the cast throws otherwise.
        val baseMapFragment =
            childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment
        mapFragment = baseMapFragment
        // The map listeners can only be attached once the map is ready, which is why googleMap is
        // read with `!!` here.
        baseMapFragment.onMapReady = {
            val googleMap = baseMapFragment.googleMap!!
            // マーカークリックイベントを定義
            googleMap.setOnMarkerClickListener { marker ->
                val previousMarker = selectedMarker
                // The search location is set before the icons are redrawn, because
                // updateMarkerIcon chooses focus or small by comparing with that value. The
                // previous marker then turns small and the tapped one turns focused.
                viewModel.setSearchLocation(marker.tag as? MapPinItem)
                selectedMarker = marker
                previousMarker?.let { updateMarkerIcon(it) }
                updateMarkerIcon(marker)
                // Returning false lets the map's default marker-click behaviour still run.
                false
            }

            // マップクリックのイベントを処理
            googleMap.setOnMapClickListener {
                // Clearing the location first makes updateMarkerIcon draw the old marker with the
                // small icon.
                viewModel.setSearchLocation(null)
                selectedMarker?.let { updateMarkerIcon(it) }
                selectedMarker = null
            }
        }

        binding.mapButtons.backButton.setOnClickListener {
            showQuitReserveDialog()
        }

        mapFragment!!.setLocationButton(binding.mapButtons.currentLocationButton) {}

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.suggestFlow.collect {
            }
        }

        //物理バックのコールバック
        addBackPressedCallback {
            showQuitReserveDialog()
        }

        binding.titleBar.setPrimaryClickListener(DebouncedClickListener(0) {
            showQuitReserveDialog()
        })

        // ダイアログの選択結果を受け購読
        observeNavResult<Boolean>(R.id.shareReserveMapFragment, "alert_dialog_result") { result ->
            if (result) {
                findNavController().popBackStack()
            }
        }

        // すべての座標を検索ボタン
        binding.researchButton.setSingleClickListener {
            // The search runs in the view's lifecycle scope; the flag is set at once, without
            // waiting for it to finish.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.spotLatSearch(peltaRiaData)
            }
            refreshFlag = true
        }

        // SearchView　カーソルフォーカスリスナー
        val searchTextId = binding.searchView.context.resources
            .getIdentifier("android:id/search_src_text", null, null)
        binding.searchView.requireViewById<EditText>(searchTextId).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // On gaining focus, recent data is loaded and the raw search data is reset
                    // with null.
                    viewModel.getRecentDataFlow()
                    viewModel.rawSearchDataBack(null)
                }
            }

        observeNavResult<SpotSearchData>(R.id.shareReserveMapFragment, "PeltaRiaResultKey") {
            viewModel.setSearchData(it)
            peltaRiaData = it
        }

        // 検索欄のクリアボタン
        val closeButtonId = binding.searchView.context.resources
            .getIdentifier("android:id/search_close_btn", null, null)
        val closeButton = binding.searchView.requireViewById<ImageView>(closeButtonId)
        closeButton.setImageResource(R.drawable.ic_common_closecircle)
        val color = requireContext().getColor(R.color.light_gray_300)
        closeButton.setColorFilter(color)
        closeButton.setSingleClickListener {
            // The query is emptied without being submitted, and then the whole screen state is
            // reset.
            binding.searchView.setQuery("", false)
            initState()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentLocation.collect {
                // Each location pair is passed as latitude (first) and longitude (second).
                viewModel.geoCoder(latitude = it.first, longitude = it.second)
            }
        }

        // Type "101" uses the bike title; any other type uses the station title.
        binding.titleBar.setPrimaryText(
            if (navArgs.type == "101") getString(R.string.share_map_bike_select_title)
            else getString(R.string.share_map_station_select_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapFragment = null
        peltaRiaData = null
    }

    /**
     * Type "101" logs the bike-share event and returns, "104" logs the station event, and other
     * types log nothing.
     */
    override fun onResume() {
        h_2.D()
        super.onResume()
        // スタッツ
        if (navArgs.type == "101") {
            LogManager.logViewWithLocation(AnalyticsEvent.APP_OTOKU_RESERVE_SELECT_BIKESHARE)
            return
        }
        if (navArgs.type == "104") LogManager.logViewWithLocation(AnalyticsEvent.APP_OTOKU_RESERVE_SELECT_TOYOTASHARE_STATION)
    }

    /** 予約中断ダイアログ */
    fun showQuitReserveDialog() {
        showCommonDialogForFragment(
            getString(R.string.dialog_quit_reserve_title),
            getString(R.string.dialog_quit_reserve_contents),
            getString(R.string.dialog_quit_reserve_button),
            getString(R.string.dialog_cancel_button),
            R.style.Theme_Myroute_Dialog_DeletionAlert
        )
    }

    /**
     * マーカーアイコン更新処理
     * @param marker マーカー
     */
    fun updateMarkerIcon(marker: Marker) {
        // Every marker must carry a MapPinItem tag, since the cast throws otherwise. The focus
        // image is used only when that item equals the current search location, and the small
        // image otherwise.
        val item = marker.tag as MapPinItem
        val isCurrentLocation = viewModel.searchLocationFlow.stateFlow.value == item
        val fragment = mapFragment!!
        val itemRes = item.itemRes
        marker.setIcon(
            fragment.createMarkerIcon(
                if (isCurrentLocation) itemRes.focus else itemRes.small,
                R.dimen.map_pin_size,
                null
            )
        )
    }
}
