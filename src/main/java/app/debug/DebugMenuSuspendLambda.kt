/*
 * Runs one of three debug view model coroutine jobs, chosen by caseIndex. Case 0 loads the stored
 * token into terminalId. Case 1 rebuilds the flag list on each override emission, and any other
 * index collects user state.
 */
package app.debug

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class DebugMenuSuspendLambda(
    private val viewModel: DebugViewModel,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val token = viewModel.preferenceRepository.getToken()
                viewModel._uiState.update { it.copy(terminalId = token) }
            }
            1 -> {
                // collectLatest cancels an unfinished rebuild when a newer override value arrives.
                viewModel.featureFlagOverrideRepository.flow.collectLatest(
                    DebugMenuUpdateLambda(viewModel, 0)
                )
            }
            else -> {
                // Any index except 0 and 1 lands here, for example 2 or -1.
                viewModel.userRepository.userState.collectLatest(
                    ScreenCaptureLambda(viewModel)
                )
            }
        }
    }
}
