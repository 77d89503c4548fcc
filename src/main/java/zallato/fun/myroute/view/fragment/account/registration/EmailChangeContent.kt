package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.ErrorDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.about.compose.ActionSuspendLambda
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The mail address change's content, drawn from SendAuthCodeViewModel's state: the title, the address field (the
 * current address at first) and the send button, and the state's error dialog. The state's action (the auth code
 * screen, once the code is mailed) is navigated to by the app's handler (ActionSuspendLambda kind 9), which
 * clears it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun EmailChangeFragment.EmailChangeContent() {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(state.action) {
        launch(block = ActionSuspendLambda(this@EmailChangeContent, state, null, 9) as suspend CoroutineScope.() -> Unit)
    }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.change_mail_address))
        OutlinedTextField(
            state.email,
            state.onEmailChange,
            label = { Text(stringResource(R.string.setting_registration_mail)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        Button(state.onClickSendCode, enabled = state.sendEnabled && !state.isLoading) {
            Text(stringResource(R.string.ma_registration_send_certification_code))
        }
    }
    (state.dialog as? ErrorDialog)?.let { dialog ->
        AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(dialog.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            text = { Text(dialog.message) },
        )
    }
}
