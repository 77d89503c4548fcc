/*
 * Emits true only for valid input that is not saving and whose load state is ready, loading or
 * failed.
 */
package zallato.`fun`.myroute.viewmodel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.submitEnabled(
    isValid: Boolean,
    isSaving: Boolean,
    state: MemoCreationViewModel.LoadState
) : Unit = emit(
    isValid && !isSaving && (
            state.isReady ||
                    (state is MemoCreationViewModel.LoadState.Loading) ||
                    (state is MemoCreationViewModel.LoadState.Failed)
            )
)
