/*
 * Backs a detail screen for one bicycle reservation history. On creation it loads the history for
 * the id in the saved arguments and publishes one reservation through state. returnBicycle ends a
 * rental and then reloads that history. Both paths set the inherited loading flag around their
 * repository calls.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.history

import base.BaseViewModel
import model.BicycleReservation
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.BicycleRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSHistoryArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DocomoBSHistoryDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val docomoBSBicycleRepository: BicycleRepository,
): BaseViewModel() {
    private val args: DocomoBSHistoryArgs = DocomoBSHistoryArgs.from(savedStateHandle)

    /**
     * Stays null until a fetch returns a non-empty list; a null or empty result keeps the
     * reservation already shown.
     */
    private val mutableState = MutableStateFlow<BicycleReservation?>(null)
    val state: StateFlow<BicycleReservation?> = mutableState.asStateFlow()

    init {
        this.loadHistory()
    }

    private fun loadHistory() {
        viewModelScope.launch {
            this@DocomoBSHistoryDetailViewModel.updateLoading(true)
            val result = this@DocomoBSHistoryDetailViewModel.docomoBSBicycleRepository.fetchHistory(
                id = this@DocomoBSHistoryDetailViewModel.args.historyId,
            )
            if (!result.isNullOrEmpty()) {
                // Only the final element is published, so a fetched list of three reservations
                // shows the third.
                this@DocomoBSHistoryDetailViewModel.mutableState.emit(result.last())
            }
            this@DocomoBSHistoryDetailViewModel.updateLoading(false)
        }
    }

    fun returnBicycle(
        successCallBack: () -> Unit
    ) {
        viewModelScope.launch {
            this@DocomoBSHistoryDetailViewModel.updateLoading(true)
            val result = this@DocomoBSHistoryDetailViewModel.docomoBSBicycleRepository.returnBicycle()
            this@DocomoBSHistoryDetailViewModel.updateLoading(false)
            if (result) {
                // loadHistory launches its own coroutine, so successCallBack runs before the
                // refreshed reservation arrives; on a false result neither step happens.
                this@DocomoBSHistoryDetailViewModel.loadHistory()
                successCallBack()
            }
        }
    }
}
