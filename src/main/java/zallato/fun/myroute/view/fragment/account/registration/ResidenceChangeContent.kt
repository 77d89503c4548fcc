package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.AppRestartConfirmation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.about.compose.ActionSuspendLambda
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

/**
 * The residence change's content, drawn from ResidenceChangeViewModel's state: the title, the countries with the
 * one picked (the current residence at first), the change button, offered once another country is picked, and the
 * restart question once the new residence is kept. The state's action (the additional agreement, or the restart) is
 * run by the app's handler (ActionSuspendLambda kind 12), which clears it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ResidenceChangeFragment.ResidenceChangeContent() {
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(state.action) {
        launch(block = ActionSuspendLambda(this@ResidenceChangeContent, state, null, 12) as suspend CoroutineScope.() -> Unit)
    }
    var selected by remember { mutableStateOf(state.residence) }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.ma_country_of_residence))
        for (country in ResidenceCountries.entries) {
            Row(Modifier.selectable(country == selected, onClick = { selected = country }), verticalAlignment = Alignment.CenterVertically) {
                RadioButton(country == selected, onClick = null)
                Text(stringResource(when (country) {
                    ResidenceCountries.JAPAN -> R.string.ma_japan_country_of_residence
                    ResidenceCountries.OTHER -> R.string.ma_other_country_of_residence
                }))
            }
        }
        Button({ state.onClickChangeResidence(selected) }, enabled = selected != state.residence && !state.isLoading) {
            Text(stringResource(R.string.setting_registration_change))
        }
    }
    // Back and outside taps can't close the question: its one button restarts the app.
    (state.dialog as? AppRestartConfirmation)?.let { dialog ->
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { TextButton(dialog.onConfirmed) { Text(stringResource(R.string.dialog_ok_button)) } },
            text = { Text(stringResource(R.string.ma_app_restart_for_setting_change)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }
}
