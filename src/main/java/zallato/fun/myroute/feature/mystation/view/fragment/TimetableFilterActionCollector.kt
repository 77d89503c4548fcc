/*
 * Handles one timetable filter action: the fragment and the state arrive untyped and are cast,
 * Close pops the fragment's back stack, None does nothing, and the view model's filter state then
 * has its action reset to None.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timetable.FilterAction
import timetable.TimetableFilterUiState

/**
 * app.about.compose.ActionSuspendLambda's kind 26, moved out as it stands: closes the timetable filter when asked
 * and clears its action.
 */
class TimetableFilterActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as TimetableFilterFragment
        when ((target as TimetableFilterUiState).action) {
            FilterAction.Close -> fragment.findNavController().popBackStack()
            FilterAction.None -> Unit
        }
        // This runs for both actions, so the action just handled is consumed.
        fragment.filterViewModel.filterState.update { it.copy(action = FilterAction.None) }
        return Unit
    }
}
