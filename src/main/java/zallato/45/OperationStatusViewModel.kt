/*
 * Exposes train operation info for one station as a StateFlow, starting from the value carried in
 * the screen's saved-state arguments and replacing it once with the repository's fetched result.
 */
package zallato.`45`

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.data.repository.MyStationRepository
import zallato.`fun`.myroute.view.fragment.spot.SpotArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OperationStatusViewModel(
    private val repository: MyStationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val args = SpotArgs.from(savedStateHandle)
    private val mutableInfo = MutableStateFlow(args.initialInfo)
    val operationInfo: StateFlow<TrainOperationInfo> = mutableInfo.asStateFlow()

    init {
        // A null or empty station id skips the fetch, so the initial value stays.
        args.stationId?.takeIf { it.isNotEmpty() }?.let { stationId ->
            viewModelScope.launch {
                // Runs in viewModelScope, so clearing the ViewModel cancels a pending fetch.
                mutableInfo.emit(repository.fetchOperationInfo(stationId))
            }
        }
    }
}
