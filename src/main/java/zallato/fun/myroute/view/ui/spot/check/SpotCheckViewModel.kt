/*
 * Drives a spot check screen that shows a set of target spots as map markers, plus details of the
 * selected spot. initialize runs once: it seeds the state from the first target spot and requests
 * that spot's detail. onMarkerSelected later switches to the spot whose coordinates match the
 * tapped position and requests again. Each detail request reads the selected marker and the spot
 * id from state, and a counter discards replies that arrive after a newer request has started. The
 * details are mapped into an address, a rating and a list of link, phone and opening-hours fields.
 */
package zallato.`fun`.myroute.view.ui.spot.check

import place.SpotPlaceMapper
import spotcheck.SpotCheckUiState
import spotinfo.SpotCheckInfo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import article.ArticleBody
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.repository.BffRepository
import zallato.`fun`.myroute.view.fragment.spot.SpotCheckArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import fields.SpotField
import logging.Logger

class SpotCheckViewModel(
    private val bffRepository: BffRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This flag makes every call to initialize after the first one do nothing.
     */
    private var started = false

    /**
     * This counter goes up with each detail request. A reply is applied only if the value captured
     * for it still equals this counter, so an older reply cannot overwrite a newer selection.
     */
    private var detailRequest = 0

    private val targetSpots: Array<DalvoNiaItem> = SpotCheckArgs.from(savedStateHandle).targetSpots

    /**
     * The state starts loading and collapsed until the first detail reply arrives.
     */
    private val mutableState = MutableStateFlow(
        SpotCheckUiState(
            spotCheckInfo = SpotCheckInfo(
                isLoading = true,
                isExpanded = false
            )
        )
    )
    val state: StateFlow<SpotCheckUiState> = mutableState.asStateFlow()

    /**
     * With details present, the address, rating and fields are filled from them, and a rating
     * string that does not parse gives 0. With no details, the address falls back to the selected
     * marker's address, and the rating and fields are cleared. Both branches end loading.
     */
    private fun updateFromMapInfo(mapInfo: ArticleBody?) {
        if (mapInfo != null) {
            mutableState.update {
                it.copy(
                    spotCheckInfo = state.value.spotCheckInfo.copy(
                        isLoading = false,
                        address = mapInfo.address ?: "",
                        rating = mapInfo.rating?.toFloatOrNull() ?: 0f,
                        fields = buildMapFields(mapInfo)
                    )
                )
            }
        } else {
            mutableState.update {
                it.copy(
                    spotCheckInfo = state.value.spotCheckInfo.copy(
                        isLoading = false,
                        address = state.value.selectedMarker.address ?: "",
                        rating = 0f,
                        fields = emptyList()
                    )
                )
            }
        }
    }

    /**
     * Fields are added in a fixed order: facility link, then phone, then opening hours. Missing
     * values are skipped, so the list holds zero to three items.
     */
    private fun buildMapFields(mapInfo: ArticleBody) =
        buildList {
            addField(
                mapInfo.facilityUrl,
                SpotField.FieldKey.FACILITY_URL,
                R.drawable.ic_common_link,
                this
            )
            addField(mapInfo.tel, SpotField.FieldKey.TEL, R.drawable.ic_common_tel, this)
            addField(
                mapInfo.openingHours,
                SpotField.FieldKey.OPEN,
                R.drawable.ic_common_open,
                this
            )
        }

    private fun addField(
        item: String?,
        fieldsKey: SpotField.FieldKey,
        icon: Int?,
        list: MutableList<SpotField.FieldItem>
    ) {
        // Null, empty and whitespace-only values add nothing.
        if (!item.isNullOrBlank()) {
            list += SpotField.FieldItem(
                SpotField.FieldType.Field,
                value = item,
                icon = icon,
                key = fieldsKey
            )
        }
    }

     private fun loadSpotDetails() {
         // The number is taken before launching, so the latest call wins whatever order the
         // replies come in. For example, selecting A (request 1) and then B (request 2): if A's
         // reply arrives last, 1 differs from 2 and that reply is discarded.
         val request = ++detailRequest
         viewModelScope.launch {
             try {
                 // Reads the selected marker and spot id from current state, so setInitialSpot or
                 // onMarkerSelected must update them first.
                 val mapInfo = bffRepository.fetchSpotDetail(
                     mapTopStartLat = state.value.selectedMarker.pos.latitude.toString(),
                     mapTopStartLon = state.value.selectedMarker.pos.longitude.toString(),
                     id = state.value.spotCheckInfo.spotId
                 )?.articleBody
                 if (request != detailRequest) return@launch
                 updateFromMapInfo(mapInfo)
             } catch (apiException: ActionRequiredApiException) {
                 // This exception is rethrown so the generic handler below does not absorb it.
                 throw apiException
             } catch (exception: Exception) {
                 // Other failures only end loading; the previous address, rating and fields stay
                 // as they were.
                 mutableState.update {
                     it.copy(
                         spotCheckInfo = state.value.spotCheckInfo.copy(
                             isLoading = false
                         )
                     )
                 }
                 Logger.logError(exception)
             }
         }
    }

    private fun setInitialSpot() {
        // When there are no target spots, the current marker is kept.
        val marker = targetSpots.firstOrNull()?.let { item ->
            SpotPlaceMapper.toMarker(item)
        } ?: state.value.selectedMarker
        // Spots without a location are left out, so markers can be shorter than targetSpots.
        val markers = targetSpots
            .map { spot ->
                spot.location?.let { location ->
                    LatLng(
                        location.latitude.toDouble(),
                        location.longitude.toDouble()
                    )
                }
            }
            .mapNotNull { it }

        mutableState.update {
            it.copy(
                spotCheckInfo = it.spotCheckInfo.copy(
                    spotId = targetSpots.firstOrNull()?.cd ?: it.spotCheckInfo.spotId,
                    name = SpotPlaceMapper.toPlace(marker).name ?: "",
                    address = marker.address ?: ""
                ),
                markers = markers,
                selectedMarker = marker
            )
        }
    }

    fun initialize() {
        if (!started) {
            started = true
            // Order matters here, because loadSpotDetails reads the marker and spot id that
            // setInitialSpot stores.
            setInitialSpot()
            loadSpotDetails()
        }
    }

    fun onMarkerSelected(pos: LatLng) {
        // The tapped position is converted to Float and compared exactly with the stored Float
        // coordinates. A position that matches no spot changes nothing.
        val spot = targetSpots.firstOrNull {
            it.location?.latitude == pos.latitude.toFloat() && it.location?.longitude == pos.longitude.toFloat()
        }
        if (spot != null) {
            // Loading, the new id and the marker are written before loadSpotDetails runs, because
            // it reads them from state.
            mutableState.update {
                it.copy(
                    spotCheckInfo = state.value.spotCheckInfo.copy(
                        isLoading = true,
                        spotId = spot.cd.orEmpty(),
                        name = spot.name.orEmpty(),
                        address = spot.address.orEmpty()
                    ),
                    selectedMarker = SpotPlaceMapper.toMarker(spot)
                )
            }
            loadSpotDetails()
        }
    }

}
