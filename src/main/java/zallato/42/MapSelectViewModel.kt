/*
 * Backs a map screen where the user picks a place. My-spot markers load into residentPins, and a
 * map tap or setDropPin puts one selected marker into dropPin. allPins merges the two for drawing,
 * and bottomData turns the selected marker into a bottom-sheet state. Top data is searched once at
 * construction using the current location. The loading functions set the loading flag before their
 * repository calls and clear it afterwards.
 */
package zallato.`42`

import mapmarker.MapMarker
import mapmarker.MapPinData
import mapmarker.toMapMarker
import base.BaseViewModel
import spotstore.MySpotStorage
import topdata.TopData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import pindata.PinData
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.FacilitySearchRepository
import zallato.LocationRepository
import myspot.MySpotRepository
import zallato.RoutePlace
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class MapSelectViewModel(
    private val facilitySearchRepository: FacilitySearchRepository,
    private val locationRepository: LocationRepository,
    private val mySpotRepository: MySpotRepository
) : BaseViewModel() {
    sealed class BottomState {
        data class Top(val top: TopData) : BottomState()
        data class MapPin(val pin: MapPinInfo) : BottomState()
    }
    /**
     * The label comes from MapPinData.label() or MySpot.label, and any other PinData gets an empty
     * label.
     */
    data class MapPinInfo(val data: PinData) {
        val label = when(data) {
            is MapPinData -> data.label()
            is MySpot -> data.label
            else -> ""
        }
    }
    private val residentPins = MutableStateFlow<List<MapMarker>>(emptyList())
    val currentLocation = locationRepository.locationFlow()
    private val dropPin = MutableStateFlow<MapMarker?>(null)
    val selectedPin = dropPin.asStateFlow()
    private val topData = MutableStateFlow<TopData?>(null)
    /**
     * A drop pin whose data is a MySpot is not appended, so a selected my-spot shows only through
     * residentPins. For example, 3 resident pins plus a tapped address pin give 4 markers, while 3
     * resident pins plus a selected MySpot give 3.
     */
    val allPins: StateFlow<List<MapMarker>> = combineTransform(residentPins, dropPin) { residentPins, dropPin ->
        Logger.i("#allPins args : residentPins=${residentPins.size}, dropPin=${dropPin}")
        val result = residentPins.let {
            if (dropPin != null && dropPin.data !is MySpot) it + dropPin else it
        }
        emit(result)
    }.stateIn(viewModelScope, started = SharingStarted.d(), emptyList())
    private fun isSelectionEnabled() = true
    // 選択中のピンを MapPin に変換して流す
    val bottomData: StateFlow<BottomState.MapPin?> = flow {
        dropPin.collect { pin ->
            Logger.i("#bottomData args : pin=$pin")
            emit(pin?.let { BottomState.MapPin(it.buildPinInfo()) })
        }
    }.stateIn(viewModelScope, started = SharingStarted.d(), null)

    init {
        fetchTopData()
    }

    private fun MapMarker.buildPinInfo(): MapPinInfo = MapPinInfo(data)

    private fun MapPinData.buildPin(): MapMarker {
        return MapMarker(this, position(), MapMarker.Icons(R.drawable.ic_map_pin_status_on_coupon_off_category_selected, R.drawable.ic_map_pin_status_on_coupon_off_category_selected))
    }

    /**
     * Reads currentLocation.value once at launch, so the search uses whatever location the flow
     * holds at that moment. ActionRequiredApiException is rethrown out of the coroutine. Any other
     * exception is dropped, and no top data is emitted. The finally block clears loading in both
     * cases.
     */
    private fun fetchTopData() = viewModelScope.launch {
        try {
            val location = currentLocation.value
            setLoading(true)
            val data = facilitySearchRepository.searchTopData(location.latitude, location.longitude)
            if (data != null) {
                emitTopData(data)
            }
        } catch (e: Exception) {
            if (e is ActionRequiredApiException) {
                throw e
            }
        } finally {
            setLoading(false)
        }
    }

    private suspend fun emitTopData(data: TopData) {
        topData.emit(data)
    }

    fun setDropPin(pin: MapMarker) = viewModelScope.launch {
        dropPin.emit(pin)
    }

    /**
     * The tapped position becomes the pin position and the address search result becomes its data.
     * The new pin replaces any previous drop pin.
     */
    fun dropPinAt(pos: LatLng) {
        if (!isSelectionEnabled()) return
        viewModelScope.launch {
            setLoading(true)
            val data = facilitySearchRepository.searchAddress(pos.latitude.toString(), pos.longitude.toString())
            val pin = MapPinData(pos, data).buildPin()
            dropPin.emit(pin)
            setLoading(false)
        }
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns the pin's coordinates and
     * address.
     */
    fun toRoutePlace(): RoutePlace? {
        return dropPin.value?.let {
            RoutePlace(it.pos.latitude, it.pos.longitude, it.address)
        }
    }

    /**
     * contains relies on MapMarker equality, so this is true when a loaded my-spot marker was
     * passed to setDropPin.
     */
    fun isSelectedPinInResidents(): Boolean {
        val pin = selectedPin.value
        return if (pin != null) { residentPins.value.contains(pin) } else false
    }

    /**
     * Replaces residentPins entirely with markers built from the fetched spots, then passes the
     * same spots to MySpotStorage.update.
     */
    fun loadMySpots() = viewModelScope.launch {
        setLoading(true)
        val mySpots = mySpotRepository.getMySpots()
        val pins = mySpots.map { it.toMapMarker() }
        residentPins.emit(pins)
        MySpotStorage.update(mySpots)
        setLoading(false)
    }

    /**
     * Emitting null clears bottomData to null and removes any drop pin from allPins.
     */
    fun clearDropPin() {
        viewModelScope.launch {
            dropPin.emit(null)
        }
    }
}
