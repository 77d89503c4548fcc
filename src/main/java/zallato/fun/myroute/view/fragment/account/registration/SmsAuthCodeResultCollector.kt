package zallato.`fun`.myroute.view.fragment.account.registration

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
 * app.about.compose.ActionSuspendLambda's kind 13, moved out: hands the SMS auth code's result back under the
 * screen's result key and leaves, then clears the action. The code's outcome is the state's action
 * (ConfirmationAction), where the other version read it as a dialog (accountstate.AuthCodeEvent.Completed).
 */
class SmsAuthCodeResultCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as SMSAuthCodeFragment
        when (val action = (target as AuthCodeUiState).action) {
            is AuthCodeAction.None -> Unit
            is ConfirmationAction -> {
                // The result key comes from the screen arguments, so the caller chooses
                // where the code result is delivered.
                fragment.setNavResult(fragment.viewModel.args.resultKey, action.isConfirmed)
                fragment.navigateTo(R.id.smsAuthCodeFragment, RegistrationNavLambda(8))
            }
        }
        fragment.viewModel.uiState.update { it.copy(action = AuthCodeAction.None) }
        return Unit
    }
}
