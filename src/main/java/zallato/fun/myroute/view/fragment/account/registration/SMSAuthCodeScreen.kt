/*
 * Renders the SMS code entry from the view model's state flow. Text edits and button taps go to
 * the state's own callbacks, and the dialog also comes from the state. Each new action is handed
 * to SmsAuthCodeResultCollector, which returns a confirmation to the caller and sets the action
 * back to None.
 */
package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.ConfirmDialog
import account.email.MessageDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/**
 * The SMS code entry's content, drawn from app.account.settings.AuthCodeViewModel's state: the navigation icon (a
 * login's close, the others' back: it asks the view model to leave), the title, the code field, the verify and resend
 * buttons and the state's dialog. Once the code is accepted, SmsAuthCodeResultCollector hands the result back.
 */
@Composable
internal fun SMSAuthCodeFragment.SMSAuthCodeScreen(actionNavigationIcon: Int) {
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on the action, so the collector runs once for each new action, using the state read at
    // that moment. Its reset to None changes the key again, and that second run takes the None
    // branch and only resets once more.
    LaunchedEffect(state.action) { SmsAuthCodeResultCollector(this@SMSAuthCodeScreen, state)(this) }
    Column(Modifier.padding(16.dp)) {
        IconButton(viewModel::resetDialog) { Icon(painterResource(actionNavigationIcon), null) }
        Text(viewModel.args.title)
        Text(stringResource(R.string.registration_certification_code_title))
        TextField(state.authCode, state.onAuthCodeChange)
        // Verify is also off while a request is loading, so it can't be tapped again until that
        // request ends.
        Button(state.onClickVerifyCode, enabled = state.sendEnabled && !state.isLoading) {
            Text(stringResource(R.string.registration_certification))
        }
        TextButton(state.onClickResendCode, enabled = state.resendEnabled) {
            // While resending is off, the countdown string gets the remaining resendTimer as text.
            // For example, a timer of 30 is passed as "30".
            Text(
                if (state.resendEnabled) stringResource(R.string.registration_certification_code_resend)
                else stringResource(R.string.registration_certification_code_resend_countdown, state.resendTimer.toString())
            )
        }
    }
    // MessageDialog closes through onDismissRequest from both its button and an outside dismissal.
    // ConfirmDialog's OK calls onDismissIt, while its cancel and an outside dismissal call
    // onDismiss. Any other dialog value, null included, draws nothing.
    when (val dialog = state.dialog) {
        is MessageDialog -> AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(dialog.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            title = dialog.title?.let { { Text(it) } },
            text = { Text(dialog.message) },
        )
        is ConfirmDialog -> AlertDialog(
            onDismissRequest = dialog.onDismiss,
            confirmButton = { TextButton(dialog.onDismissIt) { Text(stringResource(R.string.dialog_login_two_step_auth_ok_button)) } },
            dismissButton = { TextButton(dialog.onDismiss) { Text(stringResource(R.string.dialog_login_two_step_auth_cancel_button)) } },
            text = { Text(stringResource(R.string.dialog_login_two_step_auth_exit_msg)) },
        )
        else -> Unit
    }
}
