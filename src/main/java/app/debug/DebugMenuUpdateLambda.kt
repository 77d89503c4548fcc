/*
 * Updates the debug UI state when a flow emits; caseIndex selects the update, and the emitted
 * value is ignored.
 */
package app.debug

import kotlinx.coroutines.flow.update

class DebugMenuUpdateLambda(
    private val viewModel: DebugViewModel,
    private val caseIndex: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // update may rerun this lambda under contention, calling buildItems again.
                viewModel._uiState.update {
                    it.copy(featureFlagItems = viewModel.buildItems())
                }
            }

            else -> viewModel._uiState.value = viewModel.uiState.value.copy(snackBarMessage = null)
        }
    }
}
