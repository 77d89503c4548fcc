/*
 * Exposes two eagerly started state flows for one station's link screen, keyed by the station id
 * and link id that are read from the saved state at construction. uiState mirrors the repository's
 * live link stream for the station. linkDetails is a single facility lookup. Both flows hold null
 * until their first value arrives.
 */
package zallato.`fun`.myroute.viewmodel.mystation

import base.BaseViewModel
import uistate.MyStationLinkUiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.MyStationRepository
import zallato.`fun`.myroute.view.fragment.mystation.ResourceProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class MyStationLinkDetailBusOperationViewModel(
    private val myStationRepository: MyStationRepository,
    private val facilityRepository: FacilitySearchRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read once when the view model is built, so stationId and stationName keep the values present
     * at that moment.
     */
    val args: ResourceProvider = ResourceProvider.fromSavedState(savedStateHandle)
    val stationId: String = args.stationId
    val stationName: String = args.stationName

    /**
     * Eager start means the repository stream is collected from construction until the view model
     * is cleared, whether or not anything observes uiState.
     */
    val uiState: StateFlow<MyStationLinkUiState?> =
        myStationRepository.observeStationLink(stationId).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )
    /**
     * The flow emits exactly once, so linkDetails stays null while the lookup is pending and also
     * when the lookup finds nothing.
     */
    val linkDetails: StateFlow<List<LinkDetail>?> = flow {
        emit(loadLinkDetails())
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Looks up facilities by the pair (stationId, linkId) and keeps only the first facility's
     * stationInfoList, so an empty facility list yields null.
     */
    private suspend fun loadLinkDetails(): List<LinkDetail>? {
        val stationKey = args.stationId to args.linkId
        val facilityInfo: List<Facility> = facilityRepository.fetchFacilities(stationKey)
        return facilityInfo.getOrNull(0)?.stationInfoList
    }
}
