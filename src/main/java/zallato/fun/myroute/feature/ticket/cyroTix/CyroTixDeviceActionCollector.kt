package zallato.`fun`.myroute.feature.ticket.cyroTix

import androidx.navigation.fragment.findNavController
import app.cyrotix.ChangeDeviceAction
import app.cyrotix.CyroTixDeviceUiState
import app.ui8.setNavResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 19, moved out as it stands: returns the device change screen's
 * result (or just leaves) and clears the action. It stays outside the build: the built CyroTixDeviceFragment has
 * no view model, and no file holds app.cyrotix.ChangeDeviceAction (the built state's action is typed
 * BrileRexRepository).
 */
class CyroTixDeviceActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as CyroTixDeviceFragment
        when (val action = (target as CyroTixDeviceUiState).action) {
            is ChangeDeviceAction.None -> Unit
            is ChangeDeviceAction.Back -> fragment.findNavController().popBackStack()
            is ChangeDeviceAction.Completed -> {
                fragment.setNavResult("TICKET_CHANGE_DEVICE_RESULT", action.value)
                fragment.findNavController().popBackStack()
            }
            is ChangeDeviceAction.Failed -> {
                fragment.setNavResult("TICKET_CHANGE_DEVICE_RESULT", action.value)
                fragment.findNavController().popBackStack()
            }
        }
        fragment.viewModel.uiState.update { it.copy(action = ChangeDeviceAction.None) }
        return Unit
    }
}
