package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.AuthCodeUiState
import accountstate.AuthCodeEvent
import app.core2.onDestinationReached as navigateTo
import app.registration.RegistrationNavLambda
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 13, moved out as it stands: hands the SMS auth code's result back
 * under the screen's result key and leaves, then clears the dialog. It stays outside the build:
 * SMSAuthCodeFragment (zallato/56) is outside the build; accountstate.AuthCodeEvent and a body for
 * app.registration.RegistrationNavLambda are in no file.
 */
class SmsAuthCodeResultCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as SMSAuthCodeFragment
        when (val dialog = (target as AuthCodeUiState).dialog) {
            is AuthCodeEvent.None -> Unit
            is AuthCodeEvent.Completed -> {
                // The result key comes from the screen arguments, so the caller chooses
                // where the code result is delivered.
                fragment.setNavResult(fragment.viewModel.args.resultKey, dialog.result)
                fragment.navigateTo(R.id.smsAuthCodeFragment, RegistrationNavLambda(8))
            }
        }
        fragment.viewModel.uiState.update { it.copy(dialog = AuthCodeEvent.None) }
        return Unit
    }
}
