/*
 * Holds a link-detail screen's state for the node in its saved navigation arguments and starts
 * loading it in a coroutine as soon as the view model is built. The screen reads uiStateFlow, a
 * read-only view of _uiState.
 */
package app.myroute.async

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mystation.ui2.MyStationLinkDetailFragmentArgs
import app.banner.TransportType
import app.ticket8.StationRouteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FacilitySearchViewModel(
    internal val facilitySearchRepository: StationRouteRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    internal val nodeInfo = MyStationLinkDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val spotName = nodeInfo.spotName
    /**
     * Bus and highway bus share a code, as do ship and airplane; any other type gets an empty
     * string.
     */
    internal val trsTypeCode = when(nodeInfo.trsType) {
        TransportType.BUS.code,
        TransportType.HIGHWAY_BUS.code -> "102"
        TransportType.TRAIN.code -> "105"
        TransportType.SHIP.code,
        TransportType.AIRPLANE.code -> "106"
        else -> ""
    }

    internal val _uiState = MutableStateFlow(LinkDetailUiModel(
        isLoading = false,
        linkDetails = listOf(),
    ))
    val uiStateFlow: StateFlow<LinkDetailUiModel> = _uiState.asStateFlow()

    init {
        // Property initializers above run before this block, so the launched task already sees
        // nodeInfo and trsTypeCode.
        viewModelScope.launch(block = ViewModelTask(this, null, 1))
    }
}
