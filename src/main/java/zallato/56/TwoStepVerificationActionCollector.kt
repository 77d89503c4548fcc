package zallato.`fun`.myroute.view.fragment.account.registration

import androidx.compose.runtime.State
import androidx.navigation.fragment.findNavController
import app.registration.TwoStepStateMarker
import app.registration.TwoStepUiState
import ext.navigateBack
import ext.showCommonDialog
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 14, moved out as it stands: handles the two-step verification
 * screen's action (return the result, cancel, show the error) and finishes the view model. It stays outside the
 * build: TwoStepVerificationFragment (zallato/56) is outside the build, and no file holds
 * app.registration.TwoStepUiState or the package ext (navigateBack, showCommonDialog).
 */
class TwoStepVerificationActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Unlike the other screens, this one does not reset the action. Every non-None branch
        // calls finish() on the view model instead.
        val fragment = state as TwoStepVerificationFragment
        when (val action = ((target as State<*>).value as TwoStepUiState).action) {
            TwoStepStateMarker.None -> Unit
            is TwoStepStateMarker.Complete -> {
                val navController = fragment.findNavController()
                // The result is written to the previous back stack entry before popping,
                // because after the pop that entry is no longer the previous one. With no
                // previous entry, the result is dropped.
                navController.previousBackStackEntry?.savedStateHandle?.set("registration two step", action.value)
                navController.popBackStack()
                fragment.viewModel.finish()
            }
            TwoStepStateMarker.Cancel -> {
                fragment.navigateBack()
                fragment.viewModel.finish()
            }
            is TwoStepStateMarker.Error -> {
                fragment.showCommonDialog(
                    action.title,
                    action.message,
                    fragment.getString(R.string.dialog_ok_button)
                )
                fragment.viewModel.finish()
            }
        }
        return Unit
    }
}
