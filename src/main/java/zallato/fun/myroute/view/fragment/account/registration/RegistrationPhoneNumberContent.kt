package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.CommonAlertDialog
import account.email.GoToCountryCodeSelect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.about.compose.ActionSuspendLambda
import app.account.settings.RegistrationPhoneNumberSideEffect
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The phone number registration's content, drawn from PhoneNumberViewModel's state: the title, the country's
 * dialing code (its tap asks for another country), the number field and the send button, and the state's alert.
 * The view model's side effects are answered here: a country choice opens the dialing code list, the code entry
 * has the server text a code first; the state's action is navigated to by the app's handler
 * (ActionSuspendLambda kind 11), which clears it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun RegistrationPhoneNumberFragment.RegistrationPhoneNumberContent() {
    val stateHolder = viewModel.uiStateFlow.collectAsState()
    val state by stateHolder
    LaunchedEffect(Unit) {
        viewModel.sideEffectFlow.collect { effect ->
            when (effect) {
                is RegistrationPhoneNumberSideEffect.SelectCountry ->
                    viewModel.uiState.update { it.copy(action = GoToCountryCodeSelect(arrayListOf())) }
                is RegistrationPhoneNumberSideEffect.GoToAuthCode -> viewModel.sendAuthCode(effect)
                null -> Unit
            }
        }
    }
    LaunchedEffect(state.action) {
        launch(block = ActionSuspendLambda(this@RegistrationPhoneNumberContent, stateHolder, null, 11) as suspend CoroutineScope.() -> Unit)
    }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_common_phone_number))
        Text(state.country.isdCode, Modifier.clickable(onClick = state.onClickCountryCode))
        TextField(state.phoneNumber, state.onPhoneNumberChange)
        Button(state.onSendClick, enabled = state.isSendButtonEnabled && !state.isLoading) {
            Text(stringResource(R.string.ma_registration_send_certification_code))
        }
    }
    (state.dialog as? CommonAlertDialog)?.let { dialog ->
        AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(dialog.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            title = dialog.title?.let { { Text(it) } },
            text = { Text(dialog.message) },
        )
    }
}
