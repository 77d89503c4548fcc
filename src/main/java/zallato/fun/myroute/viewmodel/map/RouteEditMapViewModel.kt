/*
 * Backs a route-editing map screen: it turns category, memo, favorite, group, my-spot and
 * long-press actions into lists of map pins, and into a single state for the bottom panel.
 * Searches write two flows. selectedPins holds the full result set, and pinSelection holds the one
 * highlighted pin or the tapped group. mapPins combines the full set with nearbyPins for drawing,
 * and bottomData combines the highlighted pins, the full set, the search summary and favorite
 * updates into a MapState. Every camera category search records a MapCameraEvent, and
 * onCameraChanged replays the last one at the newest position that onCameraPositionChanged stored.
 */
package zallato.`fun`.myroute.viewmodel.map

import ads.AdMobBannerType
import ads.AdMobData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import cache.cacheMySpots
import collection.KeyInfoType
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import distance.DistanceUtil
import favorite.FavoriteResult
import geo.GeoUtil
import java.util.Locale
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.FavoriteRepository
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.MemoRepository
import zallato.`fun`.myroute.data.repository.MyCollectionRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logger.AppLog
import mappin.LocationData
import mappin.Pin
import mappin.toFavoritePin
import mappin.toGroupPin
import mappin.toLocationPin
import mappin.toMemoPin
import mappin.toMySpotPin
import mappin.toSpotPin
import mapsearch.MapCameraEventItem
import mapsearch.MapSearchTop
import maputil.ZoomRadius
import myspot.MySpotRepository
import pindata.FavoritePinData
import pindata.PinData
import place.PlaceSearchResult
import section.SectionData

/**
 * Search starts as soon as an instance is built, because the init block fetches the map search
 * summary; the location repository is used only to obtain the location flow and is not kept.
 */
class RouteEditMapViewModel(
    private val facilitySearchRepository: FacilitySearchRepository,
    private val myCollectionRepository: MyCollectionRepository,
    locationRepository: LocationRepository,
    private val mySpotRepository: MySpotRepository,
    private val memoRepository: MemoRepository,
    private val favoriteRepository: FavoriteRepository,
    private val ticketRepository: TicketRepository
) : BaseViewModel() {

    /**
     * Pins that are always drawn under any search result. refreshMySpots fills this list with the
     * user's my spots, and each call replaces the whole list.
     */
    private val nearbyPins = MutableStateFlow<List<Pin>>(emptyList())

    /**
     * Full result set of the latest search or selection. null means no search is active, which
     * lets bottomData fall back to the summary; resetState sets it back to null.
     */
    private val selectedPins = MutableStateFlow<List<Pin>?>(null)

    // 現在地
    val currentLocation: StateFlow<LatLng> = locationRepository.locationFlow()

    // 検索結果のサマリ情報
    private val topSummary = MutableStateFlow<MapSearchTop?>(null)

    // 選択されたピンを更新するための内部ストア
    private val pinSelection = MutableStateFlow<List<Pin>?>(null)

    // 表示用のピン選択リスト
    val visiblePins: StateFlow<List<Pin>?> = pinSelection.asStateFlow()

    // ロード状態
    val loading = MutableLiveData<Boolean>(false)

    // お気に入り状態の更新を監視する
    private val favoriteStates: SharedFlow<Map<String, Boolean>> = favoriteRepository.favoriteUpdates()

    // 地図上のピン集合
    val mapPins: StateFlow<List<Pin>> =
        combine(nearbyPins, selectedPins) { nearby, selected ->
            nearby + selected.orEmpty()
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Chooses the panel state in this order. More than one highlighted pin gives a list. Exactly
     * one gives a single pin. With no highlighted pins (null or an empty list), a non-null result
     * set is used. After that comes the summary, and otherwise null. Favorite updates are applied
     * before conversion. combineTransform emits only after all four sources have produced a value,
     * so this stays null until favoriteStates emits once.
     */
    val bottomData: StateFlow<MapState?> =
        combineTransform(visiblePins, selectedPins, topSummary, favoriteStates) { pin, allPins, top, dataModel ->
            AppLog.i("#bottomData args : pin=$pin, allPins=$allPins, top=$top")
            val data: MapState? = when {
                pin != null && pin.size > 1 -> {
                    val pins = applyFavoriteUpdatesOf(pin, dataModel).map { it.toMapPinInfo() }
                    MapState.PinList(pins)
                }

                pin != null && pin.size == 1 -> {
                    val pin = applyFavoriteUpdatesOf(pin, dataModel).first()
                    val pinInfo = pin.toMapPinInfo()
                    MapState.MapPin(pinInfo)
                }

                // Reached when visiblePins is null or empty. An empty result list still yields
                // PinList(emptyList()) rather than falling through to the summary.
                allPins != null -> {
                    val pins = applyFavoriteUpdatesOf(allPins, dataModel).map { it.toMapPinInfo() }
                    MapState.PinList(pins)
                }

                top != null -> {
                    MapState.Top(top)
                }

                else -> null
            }
            AppLog.i("#bottomData : data=$data")
            emit(data)
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)


    /**
     * Last category search together with its camera position. onCameraChanged replays it, and it
     * is null after resetState or before any category search.
     */
    private val cameraEvents = MutableStateFlow<MapCameraEvent?>(null)

    // 最新のカメラ位置
    private val cameraPosition = MutableStateFlow<CameraPosition?>(null)

    val cameraBusy: StateFlow<Boolean> =
        combine(cameraEvents, cameraPosition) { events, position ->
            false
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                false
            )

    /**
     * Content of the bottom panel: the search summary, one pin's details, or a list of pin
     * details.
     */
    sealed class MapState {
        data class Top(val top: MapSearchTop) : MapState()
        data class MapPin(val pin: MapPinInfo) : MapState()
        data class PinList(val pins: List<MapPinInfo>) : MapState()
    }

    /**
     * 地図上のピン表示に必要な情報をまとめたデータ。
     */
    class MapPinInfo(
        /**
         * 地図上に表示する 緯度・経度
         */
        val latLng: LatLng,

        /**
         * ピンの元データ
         */
        val data: PinData,

        val sectionData: SectionData?
    ) {
        /**
         * These fields are computed once in init from data and are not recalculated. Only favorite
         * is mutable; it starts from FavoritePinData.isFavorite and is null for data that is not
         * FavoritePinData.
         */
        val name: String?
        val address: String?
        val facilityName: String?
        val placeId: String?
        var favorite: Boolean? = null

        /**
         * For an VelraTiaContentInfo, name falls back to address when title is null or empty, and
         * address falls back to title. For a data type not listed here, name, address and
         * facilityName become "" rather than null, and placeId becomes null.
         */
        init {
            // ピンの名称を data から抽出。
            name = when (data) {
                is Facility -> data.name
                is VelraTiaContentInfo -> if (!data.title.isNullOrEmpty()) data.title else data.address
                is LocationData -> data.name
                is MySpot -> data.label
                is PlaceSearchResult -> data.name
                is Memo -> data.title
                else -> ""
            }

            // 住所情報。null 可。
            address = when (data) {
                is Facility -> data.address
                is VelraTiaContentInfo -> if (!data.address.isNullOrEmpty()) data.address else data.title
                is LocationData -> data.name
                is PlaceSearchResult -> data.formattedAddress
                is Memo -> data.place?.address
                else -> ""
            }

            // facilityName の取得元も data によって変化
            facilityName = when (data) {
                is Memo -> data.facilityName
                is Facility -> data.name
                is VelraTiaContentInfo -> if (!data.facilityName.isNullOrEmpty()) data.facilityName else data.address
                is LocationData -> data.name
                is MySpot -> data.label
                is PlaceSearchResult -> data.name
                else -> ""
            }

            // Only VelraTiaContentInfo, PlaceSearchResult and Memo (through its place) carry a
            // place id. Every other data type gets null.
            placeId = when (data) {
                is VelraTiaContentInfo -> data.placeId
                is PlaceSearchResult -> data.placeId
                is Memo -> data.place?.placeId
                else -> null
            }

            // お気に入り状態
            favorite = (data as? FavoritePinData)?.isFavorite
        }

        /**
         * Equality uses only latLng, data and sectionData. Two instances whose favorite flags
         * differ still compare equal, because the derived fields come from data.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapPinInfo) return false
            if (latLng != other.latLng) return false
            if (data != other.data) return false
            if (sectionData != other.sectionData) return false
            return true
        }

        /**
         * Uses the same three properties as equals, so equal instances share a hash; the
         * multiplier 31 combines them in order, and a null sectionData contributes 0.
         */
        override fun hashCode(): Int {
            var result = latLng.hashCode()
            result = 31 * result + data.hashCode()
            result = 31 * result + (sectionData?.hashCode() ?: 0)
            return result
        }

        /** デバッグ用の文字列表現。 */
        override fun toString(): String {
            return "MapPinInfo(latLng=$latLng, data=$data, sectionData=$sectionData)"
        }
    }



    /**
     * Remembers which category search produced the current results and at what camera position, so
     * the same search can be repeated when the camera moves.
     */
    sealed class MapCameraEvent {
        abstract val position: CameraPosition

        /**
         *  スポットカテゴリ選択時。
         */
        data class SpotCategory(
            val item: MapCameraEventItem,
            override val position: CameraPosition
        ) : MapCameraEvent()

        /**
         *  お気に入り表示カテゴリ選択時。
         */
        data class FavoriteCategory(
            override val position: CameraPosition
        ) : MapCameraEvent()

        /**
         *  メモカテゴリ選択時。
         */
        data class MemoCategory(
            override val position: CameraPosition
        ) : MapCameraEvent()

        /**
         *  グループカテゴリ選択時。
         */
        data class GroupCategory(
            val groupId: String,
            override val position: CameraPosition
        ) : MapCameraEvent()
    }

    /**
     * Runs after the property initializers above it, so currentLocation already holds the location
     * flow's current value.
     */
    init {
        loadMapSearchTop()
    }

    /**
     * 地図周辺の検索サマリを取得。
     */
    private fun loadMapSearchTop(): Job {
        return viewModelScope.launch {

            try {
                // Reads the location once at launch time, so the summary is for wherever the
                // location flow stood when the view model was created.
                val latLng = currentLocation.value
                val top = facilitySearchRepository.getMapSearchTop(latLng.latitude, latLng.longitude)
                AppLog.i("#loadMapSearchTop : latLng=$latLng, data=$top")
                // A null summary leaves topSummary unset, so bottomData never shows MapState.Top
                // from this load.
                if (top == null) return@launch
                // 広告データのセット
                applyAdMobData(top)

                // The ticket update runs only after the summary has been published, and only if
                // the summary carries ticket info.
                top.ticketInfo?.let { ticketRepository.updateTicket(it) }
            } catch (e: ActionRequiredApiException) {
                // Only this exception type leaves the coroutine; any other failure ends the load
                // quietly and leaves topSummary unchanged.
                throw e
            } catch (e: Exception) {
                // その他の例外は無視する
            }
        }
    }

    /**
     *  広告データをセット。
     */
    private suspend fun applyAdMobData(top: MapSearchTop) {
        val adMobUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // Only the first section flagged isAdmob receives ad data. The section is changed in place
        // before the summary is emitted, so collectors see it with ad data already attached.
        val admob = top.sections.find { it.isAdmob }
        admob?.adMobData = AdMobData(adMobUnitId, AdMobBannerType.AdaptiveBanner)
        topSummary.emit(top)
    }

    /**
     *  マイスポットの更新
     */
    fun refreshMySpots(): Job {
        // Publishes the spots as pins first and caches them afterwards; a failure in getMySpots
        // leaves both nearbyPins and the cache unchanged.
        return viewModelScope.launch {
            val mySpots = mySpotRepository.getMySpots()
            nearbyPins.emit(mySpots.map { it.toMySpotPin() })
            cacheMySpots(mySpots)
        }
    }

    /**
     * 結果が返れば true。
     */
    suspend fun isFavoriteItem(data: Any): Boolean {
        // Facilities are checked by facility id and type, and the place-based types by place id. A
        // Memo without a place sends a null place id. Any other data type returns false without a
        // request.
        val isFavorite = when (data) {
            is Facility -> {
                favoriteRepository.checkFavorite(
                    keyInfo = KeyInfoInput(
                        keyInfoCode = KeyInfoType.TRAFFIC_DETAIL.code,
                        facilityId = data.facilityId,
                        facilityType = data.type
                    )
                )
            }

            is VelraTiaContentInfo -> {
                favoriteRepository.checkFavorite(
                    keyInfo = KeyInfoInput(
                        keyInfoCode = KeyInfoType.SPOT_DETAIL.code,
                        placeId = data.placeId
                    )
                )
            }

            is PlaceSearchResult -> {
                favoriteRepository.checkFavorite(
                    keyInfo = KeyInfoInput(
                        keyInfoCode = KeyInfoType.SPOT_DETAIL.code,
                        placeId = data.placeId
                    )
                )
            }

            is Memo -> {
                favoriteRepository.checkFavorite(
                    keyInfo = KeyInfoInput(
                        keyInfoCode = KeyInfoType.SPOT_DETAIL.code,
                        placeId = data.place?.placeId
                    )
                )
            }

            else -> {
                return false
            }
        }
        // Any non-null response counts as a favorite; the content of the response is not
        // inspected.
        return isFavorite != null
    }


    /**
     * Clears the result set, the highlight and the remembered category event. onCameraChanged then
     * does nothing until a new category search runs. nearbyPins and topSummary are kept, so
     * bottomData falls back to the summary.
     */
    fun resetState() {
        AppLog.i("#resetState run.")
        viewModelScope.launch {
            selectedPins.emit(null)
            pinSelection.emit(null)
            cameraEvents.emit(null)
        }
    }

    /**
     * 現在のカメラ位置で直前のカテゴリ検索をやり直す。
     */
    fun onCameraChanged() {
        // Both a stored camera position and a remembered category event are required; without
        // either, a camera move starts no search.
        val position = cameraPosition.value ?: return
        val event = cameraEvents.value ?: return
        when (event) {
            is MapCameraEvent.SpotCategory -> {
                // The category is looked up again in the current summary by id. If the summary is
                // missing or no longer contains that id, the spot search is skipped.
                val summary = topSummary.value ?: return
                val target = summary.categories?.find {
                    it.categoryId == event.item.categoryId
                }
                if (target != null) {
                    onSpotCategorySelected(target, position)
                }
            }

            is MapCameraEvent.MemoCategory -> onMemoCategorySelected(position)
            is MapCameraEvent.GroupCategory -> onGroupCategorySelected(event.groupId, position)
            is MapCameraEvent.FavoriteCategory -> onFavoriteCategorySelected(position)
        }
    }

    /**
     * Selecting exactly one my-spot pin takes a separate path that also replaces the result set.
     * Any other selection, including null or several pins, only changes the highlight.
     */
    fun onPinsSelected(pins: List<Pin>?) {
        if (pins != null && pins.size == 1 && pins[0].data is MySpot) {
            refreshMySpot(pins[0].data as MySpot)
        } else {
            viewModelScope.launch {
                pinSelection.emit(pins)
            }
        }
    }

    /**
     * Builds the pin again from the MySpot, so both flows hold a fresh pin, and the map then shows
     * only that spot in addition to nearbyPins.
     */
    private fun refreshMySpot(mySpotInfo: MySpot) {
        viewModelScope.launch {
            pinSelection.emit(listOf(mySpotInfo.toMySpotPin()))
            selectedPins.emit(listOf(mySpotInfo.toMySpotPin()))
        }
    }


    fun onSpotCategorySelected(
        item: MapCameraEventItem,
        position: CameraPosition
    ) {
        val target = position.target
        // The radius comes from the zoom level. It limits results by the distance field below, not
        // by the request, which sends only the center point.
        val radiusMeters = ZoomRadius.radiusOf(position.zoom)
        viewModelScope.launch {
            val event = MapCameraEvent.SpotCategory(item, position)
            // The event is stored before the search finishes, so a camera change during the
            // request already replays this category.
            cameraEvents.emit(event)

            val latLng = Pair(
                target.latitude.toString(),
                target.longitude.toString()
            )
            val sections = facilitySearchRepository.searchEventSpots(
                item.categoryId,
                null,
                null,
                latLng
            )


            // A null response or a null list gives an empty result. Entries whose toSpotPin
            // returns null are dropped.
            val limitedPins = sections?.velraTiaContentInfo?.filterNotNull()
                ?.filter { info ->
                    val distance = DistanceUtil.parseDistance(info.distance)
                    // The parsed distance is truncated before comparison. With a radius of 1000,
                    // 1000.9 becomes 1000 and is kept, while 1001.2 becomes 1001 and is dropped.
                    // Entries with no parseable distance are always excluded.
                    distance != null && distance.toInt() <= radiusMeters
                }
                ?.mapNotNull { info ->
                    info.toSpotPin(item, DistanceUtil.parseDistance(info.distance))
                } ?: emptyList()

            // Sorts by distance and keeps at most 99 pins. The highlight then goes to the pin
            // geometrically closest to the camera center among them.
            val safePins = applyPinsLimit(limitedPins)
            val nearestPin = findNearestPin(safePins, target)

            // With no results, the highlight becomes null and the result set becomes empty, so
            // bottomData shows an empty PinList.
            pinSelection.emit(nearestPin?.let { listOf(it) })
            selectedPins.emit(safePins)

            loading.postValue(false)
        }
    }


    /**
     * メモカテゴリ選択時の処理。
     *
     * @param position 移動後のカメラ位置
     */
    private fun onMemoCategorySelected(position: CameraPosition) {
        viewModelScope.launch {
            val event = MapCameraEvent.MemoCategory(position)
            cameraEvents.emit(event)

            val target = position.target
            val lat = target.latitude
            val lng = target.longitude
            // Same zoom radius divided by 1000.0, sent as a string: 2500 becomes "2.5".
            val radius = ZoomRadius.radiusOf(position.zoom) / 1000.0
            val result = memoRepository.getMemoList(
                "99",
                radius.toString(),
                lat = lat.toString(),
                lng = lng.toString()
            )

            // Memos without both coordinates are skipped, so the 0.0 fallbacks below never apply
            // to kept entries. Each distance is measured from the camera center.
            val memoPins: List<Pin> = result.memoInfo
                .filter { it.place?.lat != null && it.place!!.lng != null }
                .map {
                    val memoPlace = it.place
                    val distance = DistanceUtil.distanceBetween(
                        lat,
                        lng,
                        memoPlace?.lat?.toDouble() ?: 0.0,
                        memoPlace?.lng?.toDouble() ?: 0.0
                    )
                    it.toMemoPin(distance)
                }

            // Memo pins are neither sorted nor limited, so the highlight is the first memo in
            // response order.
            pinSelection.emit(memoPins.firstOrNull()?.let { listOf(it) })
            selectedPins.emit(memoPins)
        }
    }


    /**
     * お気に入りカテゴリ選択時の処理。
     */
    private fun onFavoriteCategorySelected(position: CameraPosition) {
        viewModelScope.launch {
            cameraEvents.emit(MapCameraEvent.FavoriteCategory(position))

            val target = position.target
            val lat = target.latitude
            val lng = target.longitude
            // Same radius conversion as the memo search: the zoom radius divided by 1000.0 and
            // sent as a string.
            val radius = ZoomRadius.radiusOf(position.zoom) / 1000.0
            val result = favoriteRepository.getFavoriteCollections(
                null,
                null,
                "1",
                lat.toString(),
                lng.toString(),
                radius.toString()
            )

            // A null response gives an empty list. Entries without coordinates are removed before
            // distances are computed.
            val infos = result?.myCollectionInfoList?.filter { it.hasLatLng() } ?: emptyList()
            val pins = infos.mapNotNull { info ->
                info.toFavoritePin(
                    DistanceUtil.distanceBetween(
                        lat,
                        lng,
                        info.latLng?.latitude ?: 0.0,
                        info.latLng?.longitude ?: 0.0
                    )
                )
            }

            // Sorting and limiting to 99 happen before the highlight is chosen, so the highlighted
            // pin is the one with the smallest computed distance.
            val safePins = applyPinsLimit(pins)
            pinSelection.emit(safePins.firstOrNull()?.let { listOf(it) })
            selectedPins.emit(safePins)
        }
    }

    /**
     * グループカテゴリ選択時の処理。
     */
    fun onGroupCategorySelected(groupId: String, position: CameraPosition) {
        // This action is public, unlike the memo and favorite searches, and is also replayed by
        // onCameraChanged with the stored group id.
        viewModelScope.launch {
            cameraEvents.emit(MapCameraEvent.GroupCategory(groupId, position))

            val target = position.target
            val radius = ZoomRadius.radiusOf(position.zoom) / 1000.0
            val result = myCollectionRepository.getGroupCollections(
                groupId,
                null,
                null,
                "1",
                target.latitude.toString(),
                target.longitude.toString(),
                radius.toString()
            )

            val infos = result?.myGroupInfo?.myCollectionInfoList?.filter { it.hasLatLng() } ?: emptyList()
            // Group pins get no distance and are neither sorted nor limited, so the highlight is
            // the first entry in response order.
            val pins = infos.mapNotNull { it.toGroupPin() }

            pinSelection.emit(pins.firstOrNull()?.let { listOf(it) })
            selectedPins.emit(pins)
        }
    }

    /**
     * 地図上で長押しした際の反応。
     */
    fun onMapLongClick(pos: LatLng) {
        // A dropped location pin can be replaced by another long press, but a highlighted pin of
        // any other kind blocks it. Only the first highlighted pin is checked.
        if (!isLocationPinOrNone()) return

        viewModelScope.launch {
            val addressName = facilitySearchRepository.getAddressName(
                pos.latitude.toString(),
                pos.longitude.toString()
            )

            // Locale.US keeps a dot as the decimal separator: 35.6812345, 139.7671234 becomes
            // "35.681235,139.767123".
            val fallbackName = "%.6f,%.6f".format(
                Locale.US,
                pos.latitude,
                pos.longitude
            )

            // An empty address name falls back to the coordinate text.
            val displayName = addressName.ifEmpty { fallbackName }

            val locationInfo = LocationData(pos, displayName)

            val newPin = locationInfo.toLocationPin()
            pinSelection.emit(listOf(newPin))
            selectedPins.emit(listOf(newPin))
        }
    }

    /**
     * Eagerly started, so value reflects the repository's loading state even when nothing collects
     * it.
     */
    private val myCollectionLoading: StateFlow<Boolean> = myCollectionRepository.loadingFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun isMyCollectionLoading(): StateFlow<Boolean> {
        return myCollectionLoading
    }

    /**
     * A load is requested only while no load is running. The memo and favorite types then run
     * their searches; any other type only triggers the load.
     */
    fun onMyCollectionTypeChanged(type: MyCollectionAMapType, position: CameraPosition) {
        val currentLoading = isMyCollectionLoading().value
        if (!currentLoading) {
            myCollectionRepository.load()
        }
        if (type == MyCollectionAMapType.MEMO) {
            onMemoCategorySelected(position)
            return
        }

        if (type == MyCollectionAMapType.FAVORITIES) {
            onFavoriteCategorySelected(position)
            return
        }
    }

    fun refreshMyCollection() {
        myCollectionRepository.refresh()
    }

    /**
     * 登録結果が成功なら true。
     */
    suspend fun isSavedToFavorites(data: Any): Boolean {
        // Facilities are saved by id and type alone. The place-based types also send the route
        // tag, name, address and coordinates; for a Memo all of these come from its place and may
        // be null. Other data types return false without a request.
        val isSaved = when (data) {
            is Facility -> {
                favoriteRepository.saveFavorite(
                    KeyInfoInput(
                        keyInfoCode = KeyInfoType.TRAFFIC_DETAIL.code,
                        facilityId = data.facilityId,
                        facilityType = data.type
                    )
                )
            }

            is VelraTiaContentInfo -> {
                favoriteRepository.saveFavoriteWithPlace(
                    KeyInfoInput(
                        keyInfoCode = KeyInfoType.SPOT_DETAIL.code,
                        placeId = data.placeId
                    ),
                    data.myRouteTag,
                    data.facilityName,
                    data.address,
                    data.lat,
                    data.lng
                )
            }

            is PlaceSearchResult -> {
                favoriteRepository.saveFavoriteWithPlace(
                    KeyInfoInput(
                        keyInfoCode = KeyInfoType.SPOT_DETAIL.code,
                        placeId = data.placeId
                    ),
                    data.myRouteTag,
                    data.name,
                    data.formattedAddress,
                    data.lat,
                    data.lng
                )
            }

            is Memo -> {
                favoriteRepository.saveFavoriteWithPlace(
                    KeyInfoInput(
                        keyInfoCode = KeyInfoType.SPOT_DETAIL.code,
                        placeId = data.place?.placeId
                    ),
                    data.place?.myRouteTag,
                    data.place?.name,
                    data.place?.address,
                    data.place?.lat,
                    data.place?.lng
                )
            }

            else -> {
                return false
            }
        }
        // Any result other than FavoriteResult.Success counts as not saved.
        return isSaved is FavoriteResult.Success
    }


    /**
     * Only stores the position. onCameraChanged reads it later, so this must be called first for a
     * replayed search to use the new position.
     */
    fun onCameraPositionChanged(position: CameraPosition): Job {
        return viewModelScope.launch {
            cameraPosition.emit(position)
        }
    }

//-------------汎用関数---------------------------------------------------------------

    /**
     * 現在のピンが [LocationData] のみ、もしくはピンがないことを判定。
     */
    private fun isLocationPinOrNone(): Boolean {
        val pin = visiblePins.value?.firstOrNull()
        val result = pin == null || pin.data is LocationData
        return result
    }

    /**
     * 指定されたピン一覧にお気に入り状態の更新を反映。
     *
     * @param pins ピン一覧
     * @param updatedFavoriteMap 状態更新情報のMap
     * @return 更新を反映した新しいピン一覧
     */
    private fun applyFavoriteUpdatesOf(
        pins: List<Pin>,
        updatedFavoriteMap: Map<String, Boolean>
    ): List<Pin> {
        // An empty map returns the same list unchanged. Otherwise Facility pins are matched by
        // facilityId, and VelraTiaContentInfo and PlaceSearchResult pins by placeId. Pins of other
        // types, and pins whose id is not in the map, keep their data.
        if (updatedFavoriteMap.isEmpty()) return pins
        return pins.map { pin ->
            when (val d = pin.data) {
                is Facility -> {
                    val id = d.facilityId
                    var d2 = d
                    if (updatedFavoriteMap.containsKey(id)) {
                        d2 = d.copy(isFavorite = updatedFavoriteMap[id] ?: false)
                    }
                    pin.copy(data = d2)
                }

                is VelraTiaContentInfo -> {
                    val id = d.placeId
                    var d2 = d
                    if (updatedFavoriteMap.containsKey(id)) {
                        d2 = d.copy(isFavorite = updatedFavoriteMap[id] ?: false)
                    }
                    pin.copy(data = d2)
                }

                is PlaceSearchResult -> {
                    val id = d.placeId
                    var d2 = d
                    if (updatedFavoriteMap.containsKey(id)) {
                        d2 = d.copy(isFavorite = updatedFavoriteMap[id] ?: false)
                    }
                    pin.copy(data = d2)
                }

                else -> pin
            }
        }
    }

    companion object

    /**
     * Compares straight distances from the given center to each pin's position; an empty list
     * gives null.
     */
    private fun findNearestPin(pins: List<Pin>, center: LatLng): Pin? {
        return pins.minByOrNull { GeoUtil.computeDistance(center, it.pos) }
    }

    // 距離順に並べ、先頭 99 件までに絞る
    private fun applyPinsLimit(limitedPins: List<Pin>): List<Pin> {
        val safePins = mutableListOf<Pin>()
        // Sorting happens before the cut, so the 99 pins kept are the nearest by their distance
        // field. Of 150 pins, the 51 farthest are dropped.
        val sortedPins = limitedPins.sortedBy { it.distance }

        sortedPins.forEachIndexed { idx, pin ->
            if (idx < 99) {
                safePins.add(pin)
            }
        }
        return safePins
    }
}
