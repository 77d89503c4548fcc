/*
 * View model for a map screen that searches facilities around a coordinate, turns them into map
 * markers and lets the user select one. Searches go through fetchFacilities, which fills pinList
 * and may pick a pin; selectPin then loads bicycle port info for the selected facility.
 * mapItemsFlow derives what the bottom view shows from the selected pin and the pin list.
 * showSearchAreaFlow compares the current camera position against a target position to decide
 * whether to offer a new area search. The selected type in selectedType changes how markers are
 * built, whether a pin is auto-selected and whether port info is fetched, so it should be set
 * before a search runs.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.reserve.share

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import geo.GeoUtils
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo
import zallato.`fun`.myroute.data.repository.BicycleRepository
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import layout.LayoutPattern
import mapper.toMobility
import marker.MapMarker
import marker.toSpotMarker
import policy.PrivacyPolicyItem
import app.resources.ResourceProvider
import zoom.ZoomLevelConverter

/**
 * マップ表示
 */
class ShareReserveMapViewModel(
    private val facilitySearchRepository: FacilitySearchRepository,
    private val docomoBSBicycleRepository: BicycleRepository,
    private val ticketRepository: TicketRepository,
    private val resourceProvider: ResourceProvider,
    locationRepository: LocationRepository
) : BaseViewModel() {

    companion object

    /**
     * The two shapes the map can present: one chosen facility, or the list state carrying its
     * first facility (null when the list is empty).
     */
    sealed class MapItem {
        data class MapPin(val data: Facility) : MapItem()
        data class PinList(val data: Facility?) : MapItem()
    }

    /**
     * Starts at "101"; fetchFacilities passes it as the search type and uses it to choose the
     * marker builder, and selectPin only loads port info when it is "101".
     */
    private val selectedType = MutableStateFlow("101")
    private val selectedTypeFlow = selectedType.asStateFlow()

    private val locationFlow = locationRepository.location()

    /**
     * Null means nothing is selected, and mapItemsFlow then falls back to the pin list.
     */
    private val selectedPin = MutableStateFlow<MapMarker?>(null)
    val selectedPinFlow = selectedPin.asStateFlow()
    //マップデータ
    private val pinList = MutableStateFlow<List<MapMarker>?>(null)
    /**
     * Null means no search has run since creation or reset; an empty list means a search found
     * nothing, which showSearchAreaFlow handles separately.
     */
    val pinListFlow = pinList.asStateFlow()


    //検索したキーワード
    private val searchKeyword = MutableStateFlow("")
    val searchKeywordFlow = searchKeyword.asStateFlow()

    //駐輪場ステーション
    private val bicyclePortInfo = MutableStateFlow<BicyclePortInfo?>(null)
    val bicyclePortInfoFlow = bicyclePortInfo.asStateFlow()

    private val mobility = MutableStateFlow<Mobility?>(null)
    private val mobilityFlow = mobility.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingFlow = loading.asStateFlow()

    // カメラの現在位置
    private val cameraPosition = MutableStateFlow<CameraPosition?>(null)

    // 目標カメラ位置
    private val targetCameraPosition = MutableStateFlow<CameraPosition?>(null)

    /**
     * A null receiver stays null and a non-empty policy list is kept; otherwise a copy gets a
     * single policy item built from the formatted string resource with an empty sub-list.
     */
    private fun BicyclePortInfo?.withPrivacyPolicy(): BicyclePortInfo? {
        if (this == null) return null
        return if (this.privacyPolicyList.isNotEmpty()) this
        else copy(
            privacyPolicyList = listOf(
                PrivacyPolicyItem(
                    resourceProvider.formatString(R.string.dbs_privacy_policy_text), emptyList()
                )
            )
        )
    }

    /**
     * Create single pin
     */
    private fun createPinFor(point: Facility) = MapMarker(
        point, LatLng(
            point.lat.toDouble(),
            point.lng.toDouble(),
        ), MapMarker.Icon(
            R.drawable.base_pin,
            R.drawable.ic_parking_cyclepost
        ),
        couponFlag = point.couponId.isNullOrEmpty().not()
    )

    /**
     * Find the nearest facility
     */
    private fun List<MapMarker>.findNearest(location: LatLng): MapMarker? {
        // Pairs every marker with its distance from the location and keeps the smallest; an empty
        // list gives null, and on ties minByOrNull keeps the first.
        return this
            .map { GeoUtils.distanceBetween(location, it.pos) to it }
            .minByOrNull { it.first }
            ?.second
    }

    /**
     * Consolidate pin creation
     */
    private fun fetchFacilities(
        lat: String,
        lng: String,
        level: Int,
        bizCompanyCd: String,
        categoryCd: String?,
        poiId: String?,
        viewType: String?
    ) {
        // Runs in its own coroutine, so callers that launch it resume at once and do not wait for
        // the search to finish.
        viewModelScope.launch {
            setLoading(true)
            val points = facilitySearchRepository.searchFacilities(
                type = selectedType.value,
                lat = lat,
                lng = lng,
                level = level.toString(),
                bizCompanyCd = bizCompanyCd,
                categoryCd = categoryCd,
                poiId = poiId
            )
            // Type "101" markers get the fixed base and cycle-port icons from createPinFor; every
            // other type uses toSpotMarker.
            val markers = when (selectedType.value) {
                "101" -> points.map { createPinFor(it) }
                else -> points.map { it.toSpotMarker() }
            }
            // 指定された施設IDのピンを選択する
            if (viewType != null) {
                // viewType is matched against facilityId. A match goes through selectPin, so port
                // info may be fetched, and no match leaves the selection unchanged. The cast
                // throws if a marker's data is not a Facility.
                markers.firstOrNull { (it.data as Facility).facilityId == viewType }?.let { selectPin(it) }
            } else if (selectedType.value == "104") {
                // Type "104" with no viewType picks the marker closest to the searched coordinate,
                // emitted directly, so no port info is fetched. The selection is emitted before
                // pinList is updated.
                selectedPin.emit(markers.findNearest(LatLng(lat.toDouble(), lng.toDouble())))
            }
            pinList.emit(markers)
            setLoading(false)
            loading.emit(false)
        }
    }

    // カメラ移動量からフラグを算出
    val showSearchAreaFlow = combineTransform(
        loadingState().asFlow(), cameraPosition, targetCameraPosition, pinList
    ) { showSearchArea, camera, target, pins ->
        if (pins?.isEmpty() == true) { // no point found
            // With an empty result, the flag is simply the inverse of the loading state, so the
            // area search shows once loading ends.
            emit(!showSearchArea)
            return@combineTransform
        }
        // ステーションを見つかり、カメラは既に移動した場合
        if (camera != null && target != null) {
            val cameraV = target
            // Zoom counts as changed only past a difference of 2; for example, camera 15.0 against
            // target 13.0 gives 2.0, which is not a change.
            val zoomChanged = abs(camera.zoom - cameraV.zoom) > 2
            val distance: Double = GeoUtils.distanceBetween(camera.target, cameraV.target)
            val locationChanged = distance > 50
            // True only when not loading and either zoom or position moved; a target 30 away at
            // the same zoom gives false.
            emit(!(showSearchArea || (!zoomChanged && !locationChanged)))
        } else {
            // Stays false until both the camera and target positions have been reported.
            emit(false)
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * A selected pin takes priority over the list; with both null the flow holds null. Lazily
     * sharing starts the combine on the first collector.
     */
    val mapItemsFlow: StateFlow<MapItem?> = combineTransform(
        selectedPin, pinList
    ) { selectedPin, stationSpots ->
        val result = when {
            selectedPin != null -> {
                MapItem.MapPin(selectedPin.data as Facility)
            }

            stationSpots != null -> {
                // Uses a safe cast, unlike the selected-pin branch above, which throws on
                // non-Facility data.
                MapItem.PinList(stationSpots.firstOrNull()?.data as? Facility)
            }

            else -> null
        }

        emit(result)

    }.stateIn(viewModelScope, SharingStarted.Lazily, null)


    /**
     * 選択モビリティのピンを取得する
     *
     * @param mobility モビリティ
     * @param viewType ビュータイプ
     * @param poiId POIId
     */
    fun showMobility(
        mobility: Mobility, categoryCd: String?, poiId: String?, viewType: String?, targetZoom: Float?
    ) {
        viewModelScope.launch {
            // Calls made while loading is already true are dropped; moveToLocation and
            // onPlaceSelected do not make this check.
            if (loadingFlow.value) {
                return@launch
            }
            loading.emit(true)
            // A missing target zoom falls back to 13.0f before conversion to a search level.
            val level = ZoomLevelConverter.toLevel(targetZoom ?: 13.0f)

            // The non-null assertions throw if the mobility has no coordinates.
            fetchFacilities(
                mobility.lat!!, mobility.lng!!, level, mobility.bizCompanyCd, categoryCd, poiId, viewType
            )
        }
    }

    /**
     * モビリティ毎ピン移動
     */
    fun moveToLocation(
        lat: String,
        lng: String,
        level: Int,
        bizCompanyCd: String,
        categoryCd: String? = null,
        poiId: String? = null,
        viewType: String? = null
    ) = viewModelScope.launch { // First, emit loading state
        // Sets loading before the search coroutine starts, so the flag is already true when
        // fetchFacilities begins.
        loading.emit(true)
        // Reuse the same fetch logic
        fetchFacilities(lat, lng, level, bizCompanyCd, categoryCd, poiId, viewType)
    }

    /**
     * ピンリセット
     */
    fun resetStates() {
        // selectedType is not reset here, so the next search keeps the last chosen type.
        viewModelScope.launch {
            loading.emit(false)
            searchKeyword.emit("")
            pinList.emit(null)
            selectedPin.emit(null)
            bicyclePortInfo.emit(null)
            cameraPosition.emit(null)
            targetCameraPosition.emit(null)
        }
    }


    /**
     * カメラ移動
     */
    fun updateCameraPosition(position: CameraPosition) = viewModelScope.launch {
        // Feeds showSearchAreaFlow as the position being compared against the target.
        cameraPosition.emit(position)
    }

    /**
     * ピン選択
     */
    fun selectPin(mark: MapMarker) {
        viewModelScope.launch {
            // Clears the previous port info first so stale station details do not show under the
            // new pin.
            bicyclePortInfo.emit(null)
            selectedPin.emit(mark)
            if (selectedType.value != "101") return@launch

            setLoading(true)
            val poi: Facility = mark.data as Facility
            val poiId = poi.facilityId
            val bp = docomoBSBicycleRepository.fetchPortInfo(poiId)
            setLoading(false)
            // Drops the result if another pin was selected during the fetch; for example, with A
            // selected and then B, A's port info is discarded.
            if (selectedPin.value != mark) return@launch

            bicyclePortInfo.emit(bp.withPrivacyPolicy())
        }
    }

    /**
     * モビリティ毎ピン数選択する
     */
    fun setSelectedType(type: String) {
        viewModelScope.launch {
            selectedType.emit(type)
        }
    }

    /**
     * ステーションinfo取得
     */
    fun fetchMobility(facility: Facility, callback: (Mobility) -> Unit) {
        viewModelScope.launch {
            setLoading(true)
            val displayInfo = ticketRepository.fetchDisplayInfoByLocation(
                TicketRepository.TicketCategory.RESERVE.value, facility.lat, facility.lng
            )
            // Mobilities are only collected when procCode equals "000" and sections exist;
            // otherwise the facility is converted directly.
            val mobility: Mobility = if (displayInfo.procCode == "000" && displayInfo.sectionManageInfoList.isNotEmpty()) {
                val list = mutableListOf<Mobility>()
                displayInfo.sectionManageInfoList.forEach { sectionManageInfo ->
                    if (sectionManageInfo.layoutPattern != LayoutPattern.Layoutpattern44.value) return@forEach
                    list.addAll(sectionManageInfo.mobilities)
                }
                // Prefers the mobility whose bizCompanyCd equals the facility's mobBizId and falls
                // back to the facility's own conversion.
                list.firstOrNull { it.bizCompanyCd == facility.mobBizId } ?: facility.toMobility()
            } else {
                facility.toMobility()
            }

            // The callback runs before loading is cleared.
            callback(mobility)
            setLoading(false)
        }
    }

    /**
     * 検索結果選択
     *
     * @param result API結果
     */
    fun onPlaceSelected(result: SearchResult, bizCompanyCd: String) {
        viewModelScope.launch {
            loading.emit(true)
            // Place searches always use the level for zoom 13 with no category, POI or view type,
            // so type "104" auto-selects the nearest pin.
            val level = ZoomLevelConverter.toLevel(13.0f)
            val latLng = result.latLng
            fetchFacilities(
                latLng.latitude.toString(),
                latLng.longitude.toString(),
                level,
                bizCompanyCd,
                null,
                null,
                null
            )
        }
    }

    // 目標カメラ位置の更新
    fun updateTargetCameraPosition(position: CameraPosition) = viewModelScope.launch {
        // Sets the reference position that showSearchAreaFlow measures camera movement from.
        targetCameraPosition.emit(position)
    }
}
