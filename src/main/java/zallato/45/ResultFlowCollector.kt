/*
 * Forwards each my-station UI state to ResultApplier, and collectLatest cancels an unfinished
 * apply when a newer state arrives.
 */
package zallato.`45`

import kotlinx.coroutines.flow.collectLatest

internal class ResultFlowCollector(
    private val model: BrivoZoViewModel
) {
    suspend operator fun invoke() {
        model.myStationUiState.collectLatest { state ->
            ResultApplier(model).invoke(state)
        }

    }
}
