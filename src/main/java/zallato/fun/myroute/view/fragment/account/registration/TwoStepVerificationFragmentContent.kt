/*
 * Draws the two-step setup form from SecretNumberViewModel's state flow and sends name edits,
 * submit and cancel straight to the view model. Whenever the state's action changes, it runs
 * TwoStepVerificationActionCollector with the hosting fragment, which that collector uses for
 * navigation.
 */
package zallato.`fun`.myroute.view.fragment.account.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import app.account.settings.SecretNumberViewModel
import jp.co.toyota.myroute.R

/**
 * The two-step verification's content, drawn from SecretNumberViewModel's state: the title, the holder's last and
 * first names, set up (enabled with both names) and cancel. The state's action is handled by
 * TwoStepVerificationActionCollector.
 */
@Composable
fun TwoStepVerificationFragmentContent(viewModel: SecretNumberViewModel) {
    // The State holder itself, not just its value, goes to the collector. The collector reads
    // value when it runs, so it sees the latest state rather than the one from this composition.
    val stateHolder = viewModel.uiStateFlow.collectAsState()
    val state = stateHolder.value
    // The fragment is found through the hosting view, so this content must sit inside a
    // TwoStepVerificationFragment's view.
    val fragment = LocalView.current.findFragment<TwoStepVerificationFragment>()
    LaunchedEffect(state.action) { TwoStepVerificationActionCollector(fragment, stateHolder)(this) }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_setting_registration_set_two_factor_phone_number))
        TextField(state.lastName, viewModel::onLastNameChange, label = { Text(stringResource(R.string.account_last_name)) })
        TextField(state.firstName, viewModel::onFirstNameChange, label = { Text(stringResource(R.string.account_first_name)) })
        // Submit is also off while loading, which blocks repeated submits during a request.
        Button(viewModel::onSubmit, enabled = state.isButtonEnabled && !state.isLoading) {
            Text(stringResource(R.string.account_two_step_set_up))
        }
        TextButton(viewModel::cancel) { Text(stringResource(R.string.dialog_cancel_button)) }
    }
}
