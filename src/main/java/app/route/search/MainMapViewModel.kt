package app.route.search

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.state.DebouncedClickView
import app.content.ImageUtils
import app.core2.MySpotRepository
import app.rank.Favoritable2
import app.resources.ResourceProvider
import app.support2.ComponentDelegate
import app.ticket6.ResourceHolder
import app.ticket8.FavoriteRepository
import app.ticket8.LocationRepository
import app.ticket8.MyRouteRepository
import app.ticket8.StationRouteRepository
import app.ticket8.TicketRepository
import facilitymap.MapSearchPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import myroute.data.GoogleMapInfo
import repository.MemoRepository
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * The main map's view model (the view model component's case 59). The bottom sheet reads the
 * selected pin and its tab from here; the repositories stay readable for the map's loaders.
 */
class MainMapViewModel(
    resourceProvider: ResourceProvider,
    val stationRouteRepository: StationRouteRepository,
    val myRouteRepository: MyRouteRepository,
    val locationRepository: LocationRepository,
    val mySpotRepository: MySpotRepository,
    memoRepository: MemoRepository,
    favoriteRepository: FavoriteRepository,
    searchHistory: ComponentDelegate?,
    val ticketRepository: TicketRepository,
    storeFactory: ResourceHolder,
    /** Maps a facility to its reservation info (the facility row's reserve footer). */
    val reserveInfoMapper: MapSearchPresenter,
) : DebouncedClickView() {

    /** What the bottom sheet shows: the selected pin, or null for the empty sheet. */
    data class UiState(val selectedPin: MapPinItem? = null)

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()

    private val tabIndex = MutableStateFlow(0)
    val bottomSheetTabIndex: StateFlow<Int> = tabIndex.asStateFlow()

    private val spotItem = MutableLiveData<Favoritable2>()
    val selectedSpotItem: LiveData<Favoritable2> = spotItem

    /** Selects a pin (null clears it); each new selection opens on the first tab. */
    fun selectSpot(pin: MapPinItem?) {
        state.update { it.copy(selectedPin = pin) }
        tabIndex.value = 0
    }

    /** Loads the pin's image, with the placeholder of the spot's category tags. */
    fun loadSpotImage(imageView: ImageView, data: Favoritable2, selectedPin: MapPinInfo) {
        val tags = when (data) {
            is VelraTiaContentInfo -> data.myRouteTag
            is GoogleMapInfo -> data.myRouteTag
            else -> null
        }
        ImageUtils.displayImage(imageView, selectedPin.imageUrl, tags)
    }
}
