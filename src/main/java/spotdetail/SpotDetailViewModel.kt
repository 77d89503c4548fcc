/*
 * Backs a spot detail screen. It reads navigation arguments from the saved state, exposes the node
 * id and name, and turns two repository calls into StateFlows that start eagerly in
 * viewModelScope. spotStations mirrors the node observed for that id, and stationInfoList holds
 * the station list of the first facility result.
 */
package spotdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import zallato.`fun`.myroute.data.entity.map.Node
import zallato.`fun`.myroute.data.entity.map.StationInfo
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import app.fragment.handler.MyStationLinkDetailBusOperationFragmentArgs
import app.repository.MyStationRepository
import app.ticket8.StationRouteRepository

class SpotDetailViewModel(
    myStationRepository: MyStationRepository,
    private val facilityRepository: StationRouteRepository,
    savedStateHandle: SavedStateHandle,
) : DebouncedClickView() {
    private val spotArgs: MyStationLinkDetailBusOperationFragmentArgs
    val nodeId: String
    val spotName: String
    val spotStations: StateFlow<Node?>

    private suspend fun fetchStationInfo(): List<StationInfo>? {
        // A single pair of node id and transport type; only the first returned detail is used, and
        // an empty result or missing list yields null.
        val params = arrayOf(spotArgs.nodeId to spotArgs.trsType)
        return facilityRepository.fetchFacilityDetails(params).getOrNull(0)?.stationInfoList
    }

    init {
        val args = MyStationLinkDetailBusOperationFragmentArgs.fromSavedStateHandle(savedStateHandle)
        this.spotArgs = args
        this.nodeId = args.nodeId
        this.spotName = args.spotName
        // Collection starts at construction and keeps the latest node while the scope is active;
        // the value is null until the first emission.
        this.spotStations = myStationRepository.observeNode(args.nodeId)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    // Declared after init: eager collection may call fetchStationInfo right away.
    val stationInfoList: StateFlow<List<StationInfo>?> = flow {
        // A null result is not emitted, so the flow keeps its initial null.
        fetchStationInfo()?.let { emit(it) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
