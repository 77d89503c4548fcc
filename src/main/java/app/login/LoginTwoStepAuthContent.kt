package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.identity.LoginStatus
import auth2.sendAuthResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginTwoStepAuthFragment

/**
 * The login two-step screen's content: the header, its two messages, the button that has the server text the code
 * (TwoStepAuthViewModel), the server's message when it refuses, and back. The texted code's length opens the SMS code
 * entry (the login kind, its result under login_two_step_auth_result_key, as LoginTwoStepAuthEventCollector's kind 1
 * in compiled form). The login view model's outcome is followed as LoginTwoStepAuthNavigator does: a completed login
 * (Loading) is handed back and the login graph closes; a login dropped by the exit confirmation returns to the login
 * screen.
 */
@Composable
fun LoginTwoStepAuthFragment.LoginTwoStepAuthContent() {
    val state by loginViewModel.uiState.collectAsState()
    val login by twoStepAuthViewModel.processStateFlow.collectAsState()
    LaunchedEffect(Unit) {
        loginViewModel.navigationInfo.collect { pinCodeLength ->
            findNavController().navigate(R.id.smsAuthCodeFragment, bundleOf(
                "pinCodeLength" to pinCodeLength, "title" to getString(R.string.login_two_step_auth_header_title),
                "resultKey" to "login_two_step_auth_result_key", "ticketName" to null, "secretNumber" to null,
                "personalName" to null, "twoStepAuthKind" to TwoStepAuthKind.Login,
            ))
        }
    }
    LaunchedEffect(login) {
        when (login.loginStatus) {
            LoginStatus.Loading -> {
                sendAuthResult(login)
                val popUpTo = authEventViewModel.popUpTo.takeIf { it != 0 } ?: R.id.nav_auth
                findNavController().popBackStack(popUpTo, true)
            }
            LoginStatus.Initial -> findNavController().popBackStack()
            else -> Unit
        }
    }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.login_two_step_auth_header_title))
        Text(stringResource(R.string.login_two_step_auth_message1))
        Text(stringResource(R.string.login_two_step_auth_message2))
        Button(loginViewModel::requestTwoStepAuth, enabled = !state.isLoading) {
            Text(stringResource(R.string.login_two_step_auth_authentication_button))
        }
        state.errorMessage?.let { Text(it) }
        TextButton(loginViewModel::onBack) { Text(stringResource(R.string.dialog_login_two_step_auth_cancel_button)) }
    }
}
