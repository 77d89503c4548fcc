package app.contents.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.MyStationRepository
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 運行情報のViewModel
 */
class TrainOperationViewModel(
    savedStateHandle: SavedStateHandle,
    private val myStationRepository: MyStationRepository
) : ViewModel() {

    private val infoFlow: MutableStateFlow<TrainOperationInfo?>

    val infoState: StateFlow<TrainOperationInfo?>

    init {
        // The initial info comes from the navigation arguments and may be null. A fetch starts
        // only when linkId is neither null nor empty, and its result becomes the info.
        TrainOperationViewModelArgs.fromSavedStateHandle(savedStateHandle).apply {
            infoFlow = MutableStateFlow(info)
            infoState = infoFlow.asStateFlow()
            // 運行情報取得
            if (!linkId.isNullOrEmpty()) viewModelScope.launch { infoFlow.value = myStationRepository.fetchTrainOperation(linkId) }
        }
    }
}
