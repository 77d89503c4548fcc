package zallato.`56`

import account.email.AuthCodeAction
import account.email.AuthCodeUiState
import account.email.ConfirmationAction
import app.core2.onDestinationReached as navigateTo
import app.registration.RegistrationNavLambda
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 8, moved out: hands the mail address auth code's result back to the
 * previous screen and leaves, then clears the action. The code's outcome is the state's action (ConfirmationAction),
 * where the other version read it as a dialog (accountstate.AuthCodeEvent.Completed).
 */
class EmailAuthCodeResultCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as EmailAuthCodeFragment
        when (val action = (target as AuthCodeUiState).action) {
            is AuthCodeAction.None -> Unit
            is ConfirmationAction -> {
                // The auth result is stored under a fixed key before navigating, so the
                // screen returned to can read it.
                fragment.setNavResult("update_notification_email", action.isConfirmed)
                // Navigation is routed through this screen's own destination id.
                fragment.navigateTo(R.id.emailAuthCodeFragment, RegistrationNavLambda(0))
            }
        }
        fragment.viewModel.mutableUiState.update { it.copy(action = AuthCodeAction.None) }
        return Unit
    }
}
