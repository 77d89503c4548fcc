/*
 * Backs a map screen by turning camera moves into searches or collection pins and tracking whether
 * shown objects are favorites. Search camera moves go to the station route repository, and the
 * result reaches itemsState after the ad entry gets banner data. Collection camera moves replace
 * items with memo or favorite pins. Every favorites update re-flags those pins and re-runs
 * spotDetail, while facilityDetail exposes the nearest 99 pins. checkFavorite and loadDetail turn
 * a detail object into a KeyInfoInput to query or register a favorite.
 */
package app.route.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.account.state.DebouncedClickView
import app.category.ScaleTable
import app.collection.ItemType
import app.favorite.result.FavoriteSuccess
import app.map2.MapPinItem
import app.spot.MapSearchTop
import app.spot.SearchItem
import app.ticket8.FavoriteRepository
import app.ticket8.LocationRepository
import repository.MemoRepository
import app.ticket8.MyRouteRepository
import app.ticket8.StationRouteRepository
import app.ticket8.TicketRepository
import app.core2.MySpotRepository
import myroute.data.GoogleMapInfo
import ads2.AdMobData
import ads2.BannerType

class MapViewModel2(
    private val facilitySearchRepository: StationRouteRepository,
    private val myCollectionRepository: MyRouteRepository,
    locationRepository: LocationRepository,
    private val mySpotRepository: MySpotRepository,
    private val memoRepository: MemoRepository,
    private val favoriteRepository: FavoriteRepository,
    private val ticketRepository: TicketRepository
) : DebouncedClickView() {

    /**
     * Pins for the current collection view. onMyCollectionCameraChanged replaces the whole list,
     * and the favorite collector in init rewrites it.
     */
    private val items = MutableStateFlow(emptyList<MapPinItem>())
    /**
     * Only whether this is null matters downstream. spotDetail emits null while it is null, and
     * facilityDetail just recomputes when it changes.
     */
    private val selectedItem = MutableStateFlow<MapPinItem?>(null)

    /* ---------------- 位置 ---------------- */
    val location = locationRepository.locationFlow

    /**
     * Latest search result, published by applyAdMobBanner. Each new value also makes spotDetail
     * run checkFavorite again.
     */
    val itemsState = MutableStateFlow<MapSearchTop?>(null)

    /**
     * Holds a Facility, VelraTiaContentInfo, GoogleMapInfo or Memo. Any other type gets false
     * from checkFavorite and loadDetail.
     */
    private val detailState = MutableStateFlow<Any?>(null)
    val detail: StateFlow<Any?> = detailState.asStateFlow()

    val loading = MutableLiveData(false)

    /* ---------------- ① 施設詳細 ---------------- */
    val facilityDetail: StateFlow<List<MapPinItem>> = combine(items, selectedItem) { list, _ ->
        limitItems(list)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    /* ---------------- ② スポット詳細 ---------------- */
    val spotDetail = combine(
        detail,
        selectedItem,
        itemsState,
        favoriteRepository.updatesFlow
    ) { d, selected, _, _ ->
        if (selected == null) null else d to checkFavorite(d)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )


    /**
     * Camera center that pairs with targetState to drive nearbyItems.
     */
    private val cameraState = MutableStateFlow<LatLng?>(null)

    /**
     * Mirrored eagerly so onMyCollectionCameraChanged can read the busy flag synchronously. It
     * reads false until the repository emits.
     */
    private val myCollectionBusy: StateFlow<Boolean> =
        myCollectionRepository.isBusyState.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * nearbyItems is true only once both this and cameraState hold a position.
     */
    val targetState = MutableStateFlow<LatLng?>(null)

    /* ---------------- ③ スポット ---------------- */
    val nearbyItems: StateFlow<Boolean> =
        combine(cameraState, targetState) { center, target -> center != null && target != null }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Collects for the model's lifetime. Each favorites map re-flags the current pins, matched
        // by facilityId or placeId.
        viewModelScope.launch {
            favoriteRepository.updatesFlow.collect { map ->
                items.value = applyFavoriteFlags(items.value, map)
            }
        }
    }

    /* ---------------- カメラ移動処理 ---------------- */
    fun onCameraMoved(item: SearchItem, position: CameraPosition) {
        val center = position.target

        // The zoom level picks the search distance from ScaleTable, and the camera target is the
        // search center.
        val range = ScaleTable.distanceByZoom(position.zoom)

        // Each move launches its own search and earlier ones are not cancelled, so itemsState ends
        // with whichever result completes last.
        viewModelScope.launch {
            applyAdMobBanner(facilitySearchRepository.search(item, position, center, range))
        }
    }


    fun onMyCollectionCameraChanged(type: MyCollectionAMapType, camera: CameraPosition) {
        // The loading flag is raised only when the repository is not already busy. Nothing here
        // lowers it, and it is raised even for types that load nothing.
        if (!myCollectionBusy.value) {
            myCollectionRepository.loadingFlow.value = true
        }

        when (type) {
            MyCollectionAMapType.MEMO -> {
                viewModelScope.launch {
                    // Uses the memo list as it is at this moment. The new pins replace items and
                    // are only re-flagged on the next favorites update.
                    items.value = myCollectionRepository.memoPins(camera, memoRepository.data.value)
                }

            }

            MyCollectionAMapType.FAVORITIES -> {
                viewModelScope.launch {
                    // Built the same way from the favorite repository's current data.
                    items.value = myCollectionRepository.favoritePins(camera, favoriteRepository.data.value)
                }
            }

            else -> Unit
        }
    }

    /**
     * Returns true when the favorite lookup returns any record. Facility is keyed by facilityId
     * and info type under TRAFFIC_DETAIL. The other types are keyed by placeId under SPOT_DETAIL.
     */
    suspend fun checkFavorite(item: Any?): Boolean {
        return when (item) {
            is Facility -> {
                val input = KeyInfoInput(
                    type = ItemType.TRAFFIC_DETAIL.type,
                    facilityId = item.facilityId,
                    infoType = item.type
                )
                favoriteRepository.checkToFavorite(input = input) != null
            }

            is VelraTiaContentInfo -> {
                val input = KeyInfoInput(
                    type = ItemType.SPOT_DETAIL.type,
                    placeId = item.placeId
                )
                favoriteRepository.checkToFavorite(input = input) != null
            }

            is GoogleMapInfo -> {
                val input = KeyInfoInput(
                    type = ItemType.SPOT_DETAIL.type,
                    placeId = item.placeId
                )
                favoriteRepository.checkToFavorite(input = input) != null
            }

            is Memo -> {
                // A Memo without a place is looked up with a null placeId.
                val input = KeyInfoInput(
                    type = ItemType.SPOT_DETAIL.type,
                    placeId = item.place?.placeId
                )
                favoriteRepository.checkToFavorite(input = input) != null
            }

            else -> false
        }
    }

    // お気に入りに登録し、成功したかどうかを返す
    suspend fun loadDetail(item: Any?): Boolean {
        // Only a FavoriteSuccess result gives true. Any other result, or an unsupported type,
        // gives false.
        when (item) {

            is Facility -> {

                val input = KeyInfoInput(
                    type = ItemType.TRAFFIC_DETAIL.type,
                    facilityId = item.facilityId,
                    infoType = item.type
                )

                // Facilities are registered from the key alone. The spot types below also pass
                // tag, name, address and coordinates.
                return when (favoriteRepository.registerFacilityFavorite(input)) {
                    is FavoriteSuccess -> true
                    else -> false
                }
            }

            is VelraTiaContentInfo -> {
                val input = KeyInfoInput(
                    type = ItemType.SPOT_DETAIL.type,
                    placeId = item.placeId
                )

                return when (favoriteRepository.registerFavorite(
                    input,
                    item.myRouteTag,
                    item.facilityName,
                    item.address,
                    item.lat,
                    item.lng
                )) {
                    is FavoriteSuccess -> true
                    else -> false
                }
            }

            is GoogleMapInfo -> {
                val input = KeyInfoInput(
                    type = ItemType.SPOT_DETAIL.type,
                    placeId = item.placeId
                )

                return when (favoriteRepository.registerFavorite(
                    input,
                    item.myRouteTag,
                    item.name,
                    item.formattedAddress,
                    item.lat,
                    item.lng
                )) {
                    is FavoriteSuccess -> true
                    else -> false
                }
            }

            is Memo -> {
                val input = KeyInfoInput(
                    type = ItemType.SPOT_DETAIL.type,
                    placeId = item.place?.placeId
                )

                // Every field is read through the nullable place, so a Memo without one registers
                // with null values.
                return when (favoriteRepository.registerFavorite(
                    input,
                    item.place?.myRouteTag,
                    item.place?.name,
                    item.place?.address,
                    item.place?.lat,
                    item.place?.lng
                )) {
                    is FavoriteSuccess -> true
                    else -> false
                }
            }

            else -> {
                return false
            }
        }
    }

    /* ---------------- mapping ---------------- */

    private fun applyAdMobBanner(value: MapSearchTop) {
        // Only the first entry whose isAdmob() is true gets banner data. If none matches, the
        // result is published unchanged.
        val adItem = value.spotCategoryInfoList
            .firstOrNull { item -> item.isAdmob() }

        adItem?.setAdMobData(
            AdMobData(
                "ca-app-pub-0000000000000000/0000000000",
                BannerType.AdaptiveBanner
            )
        )

        // Published after the ad entry is updated, so observers see it with its banner data.
        itemsState.value = value
    }

    private fun applyFavoriteFlags(raw: List<MapPinItem>, map: Map<String, Boolean>): List<MapPinItem> {
        // An empty map returns the same list, so items keeps an equal value.
        if (map.isEmpty()) return raw

        // Pins whose ID is absent from the map keep their current flag. For example, the map {"A"
        // to true} marks Facility A as a favorite and leaves Facility B and every Memo pin
        // untouched.
        return raw.map { pin ->
            when (val data = pin.data) {

                /* -----------------------------
                     Facility（facilityId）
                  ----------------------------- */
                is Facility -> {
                    val id = data.facilityId
                    // Checking the key first means an ID missing from the map leaves the pin as it
                    // is instead of setting the flag to false.
                    if (map.containsKey(id)) {
                        pin.copy(
                            data = data.copy(isFavorite = map[id] ?: false)
                        )
                    } else pin
                }

                /* -----------------------------
                   VelraTiaContentInfo（placeId）
                  ----------------------------- */
                is VelraTiaContentInfo -> {
                    val placeId = data.placeId
                    if (map.containsKey(placeId)) {
                        pin.copy(
                            data = data.copy(isFavorite = map[placeId] ?: false)
                        )
                    } else pin
                }

                /* -----------------------------
                       GoogleMapInfo（placeId）
                   ----------------------------- */
                is GoogleMapInfo -> {
                    val placeId = data.placeId
                    if (map.containsKey(placeId)) {
                        pin.copy(
                            data = data.copy(isFavorite = map[placeId] ?: false)
                        )
                    } else pin
                }

                /* --------------------- ------------
                               其他
                   ----------------------------- */
                else -> pin
            }
        }
    }

    /**
     * Sorts by distance, nearest first, and keeps the first limit pins. With 150 pins and the
     * default of 99, the 99 nearest remain. A shorter list is only sorted.
     */
    private fun limitItems(
        items: List<MapPinItem>,
        limit: Int = 99
    ): MutableList<MapPinItem> {
        return items
            .sortedWith(compareBy { it.distance })
            .mapIndexedNotNull { index, pin ->
                if (index < limit) pin else null
            }
            .toMutableList()
    }


}
