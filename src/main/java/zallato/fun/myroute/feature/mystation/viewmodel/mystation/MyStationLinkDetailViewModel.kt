/*
 * Loads the details for one link once, when the view model is created, and publishes them with a
 * loading flag through a read-only StateFlow. The navigation arguments in the SavedStateHandle
 * supply the facility id and transport type. The transport type selects a vehicle code, which is
 * sent with the facility id to the facility search repository.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel.mystation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.LinkDetailArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import Pb.TransportType

class MyStationLinkDetailViewModel(
    private val facilitySearchRepository: FacilitySearchRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val args = LinkDetailArgs.fromSavedStateHandle(savedStateHandle)
    val linkId = args.linkId

    private val uiState = MutableStateFlow(LinkDetailUiModel())
    val uiStateFlow = uiState.asStateFlow()

    data class LinkDetailUiModel(
        val isLoading: Boolean = false,
        val linkDetails: List<LinkDetail> = listOf()
    )

    /**
     * Bus and highway bus share one code, and ship and airplane share another; any other transport
     * type sends an empty code.
     */
    private val vehicleCode = when (args.transportType) {
        TransportType.BUS.code(), TransportType.HIGHWAY_BUS.code() -> "102"
        TransportType.TRAIN.code() -> "105"
        TransportType.SHIP.code(), TransportType.AIRPLANE.code() -> "106"
        else -> ""
    }

    init {
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }

            try {
                val stationList = facilitySearchRepository
                    .findFacilities(listOf(args.facilityId to vehicleCode).toTypedArray())

                // Only the first returned facility is used; an empty result leaves linkDetails at
                // its empty default.
                val facility = stationList.getOrNull(0)

                if (facility != null) {
                    // Keeps only station entries whose transport type code equals the requested
                    // one; a null list becomes an empty list.
                    val linkDetails = facility.stationInfoList
                        ?.filter { it.trsType?.code() == args.transportType } ?: listOf()

                    uiState.update { it.copy(linkDetails = linkDetails) }
                }
            } catch (e: CancellationException) {
                // Ignore
            } finally {
                // Runs whether the search returns, throws or is cancelled, so the loading flag is
                // cleared on every path.
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
