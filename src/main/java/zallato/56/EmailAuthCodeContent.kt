/*
 * Draws the auth code form from viewModel.uiState. The text field, the buttons and the dialog all
 * take their handlers straight from that state, so typing goes out through onAuthCodeChange and
 * returns as a new authCode. Only a MessageDialog in state.dialog is shown; any other value shows
 * no dialog. The state's action is handed to EmailAuthCodeResultCollector, which acts on it and
 * then resets it to None.
 */
package zallato.`56`

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import account.email.MessageDialog
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/**
 * The mail auth code screen: the args' title, message and address, the six-digit code field, and
 * the verify and resend buttons, bound to the view model's state, and the state's dialog (a refused code). Once the
 * code is accepted, EmailAuthCodeResultCollector hands the result back.
 */
@Composable
fun EmailAuthCodeContent(fragment: EmailAuthCodeFragment) {
    // The args supply the fixed texts, and uiState supplies everything that changes.
    val viewModel = fragment.viewModel
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on the action, the effect restarts only when the action changes. The collector then
    // sets the action back to None, so one confirmation is not handled twice. It receives the
    // uiState captured at launch and this effect's CoroutineScope.
    LaunchedEffect(uiState.action) { EmailAuthCodeResultCollector(fragment, uiState)(this) }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The args supply the title, message and address, so these three lines stay the same for
        // the whole screen.
        Text(viewModel.args.appBarTitle, style = MaterialTheme.typography.h6)
        Text(viewModel.args.screenTopMessage)
        Text(viewModel.args.notificationEmail)
        // The field is controlled by state: it shows only what onAuthCodeChange stores back into
        // authCode.
        OutlinedTextField(
            value = uiState.authCode,
            onValueChange = uiState.onAuthCodeChange,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        // sendEnabled from the state alone decides whether verify can be pressed.
        Button(
            onClick = uiState.onClickVerifyCode,
            enabled = uiState.sendEnabled,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The label is fixed, whatever the button's enabled state.
            Text(stringResource(R.string.login_two_step_auth_authentication_button))
        }
        // While the resend timer runs, the button is disabled and shows the seconds left.
        TextButton(onClick = uiState.onClickResendCode, enabled = uiState.resendEnabled) {
            // During the countdown the seconds are passed as text into the resource; for example,
            // a resendTimer of 30 fills the string with "30".
            Text(
                if (uiState.resendEnabled) stringResource(R.string.registration_certification_code_resend)
                else stringResource(R.string.registration_certification_code_resend_countdown, uiState.resendTimer.toString())
            )
        }
    }
    (uiState.dialog as? MessageDialog)?.let { dialog ->
        AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(dialog.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            title = dialog.title?.let { { Text(it) } },
            text = { Text(dialog.message) },
        )
    }
}
