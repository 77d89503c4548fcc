package app.cyrotix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.PerfLogger
import app.resources.ResourceProvider
import app.ticket8.CyroTixRepository
import app.cyrotix.usecase.CancelCyroTixDeviceUseCase
import app.cyrotix.usecase.StartCyroTixDeviceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the use cases and exposes one state whose callbacks are this view model's own start, close
 * and back methods.
 */
class CyroTixDeviceViewModel(
    private val resourceProvider: ResourceProvider,
    private val cyroTixDeviceRepository: CyroTixRepository,
    private val startCyroTixDeviceUseCase: StartCyroTixDeviceUseCase,
    private val cancelCyroTixDeviceUseCase: CancelCyroTixDeviceUseCase,
) : ViewModel() {
    /**
     * Callbacks are function references, so the UI calls back into this instance without needing a
     * reference to it.
     */
    private val _state = MutableStateFlow(
        CyroTixDeviceUiState(
            onStartClicked = ::startCyroTix,
            onCloseClicked = ::cancelCyroTix,
            onClickBack = ::back,
        )
    )
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
        }
    }

    // Puts the pending event back to its initial value.
    private fun resetState() {
        _state.update { current ->
            current.copy(
                event = NoEvent
            )
        }
    }

    private fun startCyroTix() {
        // UseCase のインスタンスで開始する
        startCyroTixDeviceUseCase(
            entranceStation = null,
            exitStation = null,
            callback = { closeSuccess: Boolean ->
                if (closeSuccess) {
                    // サービス起動成功
                    PerfLogger.d()
                } else {
                    PerfLogger.e("Failed to start operation")
                }
            }
        )
    }

    private fun cancelCyroTix() {
        // A failed close is only logged; the UI state is left unchanged either way.
        cancelCyroTixDeviceUseCase.closeBySessionCleanup { closeSuccess: Boolean ->
            if (closeSuccess) {
                PerfLogger.d()
            } else {
                PerfLogger.e("Failed to close")
            }
        }
    }

    private fun back() {
        // Back only clears the pending event; callbacks and other fields keep their values.
        resetState()
    }
}
