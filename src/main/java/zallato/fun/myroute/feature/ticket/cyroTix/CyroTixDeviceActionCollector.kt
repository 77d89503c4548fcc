/*
 * Runs as the block of the device change screen's LaunchedEffect and acts on the state's pending
 * action. A start or cancel success stores its message under the device change result key before
 * popping back, and a back action pops without a result. The view model's resetState then runs for
 * every action, NoEvent included.
 */
package zallato.`fun`.myroute.feature.ticket.cyroTix

import androidx.navigation.fragment.findNavController
import app.cyrotix.BackAction
import app.cyrotix.CancelSuccess
import app.cyrotix.CyroTixDeviceUiState
import app.cyrotix.NoEvent
import app.cyrotix.StartSuccess
import app.ui8.setNavResult
import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 19: returns the device change screen's result (the message of a
 * finished start or stop) or just leaves, and clears the action.
 */
class CyroTixDeviceActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Both constructor values are cast here, and a wrong type throws ClassCastException.
        // CyroTixDeviceFragment passes itself and its current uiState.
        val fragment = state as CyroTixDeviceFragment
        when (val action = (target as CyroTixDeviceUiState).action) {
            is NoEvent -> Unit
            is BackAction -> fragment.findNavController().popBackStack()
            is StartSuccess -> {
                fragment.setNavResult("TICKET_CHANGE_DEVICE_RESULT", action.msg)
                fragment.findNavController().popBackStack()
            }
            is CancelSuccess -> {
                fragment.setNavResult("TICKET_CHANGE_DEVICE_RESULT", action.msg)
                fragment.findNavController().popBackStack()
            }
        }
        fragment.viewModel.resetState()
        return Unit
    }
}
