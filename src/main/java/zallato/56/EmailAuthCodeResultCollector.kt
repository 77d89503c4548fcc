package zallato.`56`

import account.email.AuthCodeUiState
import accountstate.AuthCodeEvent
import app.core2.onDestinationReached as navigateTo
import app.registration.RegistrationNavLambda
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 8, moved out as it stands: hands the mail address auth code's
 * result back to the previous screen and leaves, then clears the dialog. It stays outside the build: it reads
 * another version's AuthCodeUiState (dialog: accountstate.AuthCodeEvent None/Completed(result), where the built
 * state has action: AuthCodeAction None/ConfirmationAction), and app.registration.RegistrationNavLambda has no
 * body in any file.
 */
class EmailAuthCodeResultCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as EmailAuthCodeFragment
        when (val dialog = (target as AuthCodeUiState).dialog) {
            is AuthCodeEvent.None -> Unit
            is AuthCodeEvent.Completed -> {
                // The auth result is stored under a fixed key before navigating, so the
                // screen returned to can read it.
                fragment.setNavResult("update_notification_email", dialog.result)
                // Navigation is routed through this screen's own destination id.
                fragment.navigateTo(R.id.emailAuthCodeFragment, RegistrationNavLambda(0))
            }
        }
        fragment.viewModel.uiState.update { it.copy(dialog = AuthCodeEvent.None) }
        return Unit
    }
}
