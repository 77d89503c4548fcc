/*
 * Handles the two-step verification screen's pending action, which it reads from a Compose State
 * when the task runs. A completion hands its value back under "registration two step" and pops, a
 * cancel only pops, and an error shows a dialog with an OK button. Each of these three branches
 * then calls clearError, while None leaves the state untouched.
 */
package zallato.`fun`.myroute.view.fragment.account.registration

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import app.registration.TwoStepStateMarker
import app.core2.showCommonDialogForFragment as showCommonDialog
import app.registration.ShowErrorDialog
import app.registration.TwoStepVerificationUiState as TwoStepUiState
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 14, moved out: handles the two-step verification screen's action
 * (return the result, cancel, show the error) and clears it (SecretNumberViewModel.clearError, the other version's
 * finish).
 */
class TwoStepVerificationActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as TwoStepVerificationFragment
        when (val action = ((target as State<*>).value as TwoStepUiState).action) {
            TwoStepStateMarker.None -> Unit
            is TwoStepStateMarker.Complete -> {
                val navController = fragment.findNavController()
                // Set on the previous entry before the pop so that entry's observer of this key
                // receives the value. With no previous entry nothing is set, yet the pop still
                // runs.
                navController.previousBackStackEntry?.savedStateHandle?.set("registration two step", action.value)
                navController.popBackStack()
                fragment.viewModel.clearError()
            }
            TwoStepStateMarker.Cancel -> {
                fragment.findNavController().popBackStack()
                fragment.viewModel.clearError()
            }
            is ShowErrorDialog -> {
                fragment.showCommonDialog(
                    action.title.orEmpty(),
                    action.message,
                    fragment.getString(R.string.dialog_ok_button)
                )
                fragment.viewModel.clearError()
            }
        }
        return Unit
    }
}
