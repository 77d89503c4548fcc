/*
 * Renders the card form from CardEditViewModel's uiState and sends every user action back to that
 * view model: text edits as typed events, and the register tap as a launched registerCard call.
 * Navigation comes from the view model's eventFlow and from the toolbar, both through the
 * NavController of the hosting view. An error dialog appears whenever the state carries a
 * CommonAlertDialog.
 */
package zallato.`52`

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.account.model.CardEditViewModel
import app.cardregistration.CardRegistrationEvent
import app.cardregistration.CommonAlertDialog
import app.cardregistration.OnCardNoChanged
import app.cardregistration.OnExpireDateChanged
import app.cardregistration.OnHolderNameChanged
import app.cardregistration.OnSecurityCodeChanged
import app.ui3.ActionButton
import app.ui3.ToolbarWithTitle
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch

/**
 * The credit card registration screen's content (CreditCardRegistrationFragment): the card's number, expiry (MMYY),
 * holder and security code, each change handed to the view model, which enables the register button for a valid card;
 * the register button asks the payment service, whose refusal shows the registration error dialog; a registered card
 * goes back to the screen before.
 */
@Composable
fun CreditCardScreen() {
    // viewModel() resolves the instance from the nearest ViewModelStoreOwner, so the fragment
    // hosting this content shares the same view model.
    val viewModel = viewModel<CardEditViewModel>()
    val state by viewModel.uiState.collectAsState()
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // Any value emitted by eventFlow pops the back stack; its content is not read. The effect is
    // keyed on viewModel, so collection restarts only if the instance changes.
    LaunchedEffect(viewModel) { viewModel.eventFlow.collect { view.findNavController().popBackStack() } }
    Column(Modifier.fillMaxSize()) {
        ToolbarWithTitle(stringResource(R.string.setting_payment_info), { view.findNavController().popBackStack() })
        Column(Modifier.weight(1f).padding(16.dp)) {
            // The fields show the state's values, so each keystroke is visible only after the view
            // model has stored it in uiState.
            CardField(state.cardNo, R.string.ma_credit_card_number_title) { viewModel.onEvent(OnCardNoChanged(it)) }
            CardField(state.expireDate, R.string.credit_card_expire_date_title) { viewModel.onEvent(OnExpireDateChanged(it)) }
            CardField(state.holderName, R.string.credit_card_holder_name_title) { viewModel.onEvent(OnHolderNameChanged(it)) }
            CardField(state.securityCode, R.string.ma_credit_card_security_number_title) { viewModel.onEvent(OnSecurityCodeChanged(it)) }
        }
        // registerCard runs in the composition's scope, so leaving the screen cancels it. The
        // button is off while loading, so a second tap cannot start a parallel registration: with
        // registerButtonEnabled true and isLoading true, the button is disabled.
        ActionButton(
            onClick = { scope.launch { viewModel.registerCard() } },
            text = stringResource(R.string.ma_common_registration),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = state.registerButtonEnabled && !state.isLoading,
        )
    }
    (state.dialog as? CommonAlertDialog)?.let { dialog ->
        AlertDialog(
            onDismissRequest = dialog.onDismissRequest,
            confirmButton = { TextButton(onClick = dialog.onConfirmRequest) { Text(dialog.confirmButtonText) } },
            title = dialog.title?.let { { Text(it) } },
            text = dialog.message?.let { { Text(it) } },
        )
    }
}

@Composable
private fun CardField(value: String, label: Int, onChange: (String) -> Unit) {
    // singleLine keeps each field on one line; label is a string resource id that is resolved at
    // composition.
    OutlinedTextField(value = value, onValueChange = onChange, label = { Text(stringResource(label)) }, singleLine = true, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
}
