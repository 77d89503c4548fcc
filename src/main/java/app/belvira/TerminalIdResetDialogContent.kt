/*
 * Turns the reset view model's state into a dialog body and reacts to its action. The buttons only
 * forward taps to the state's callbacks. All navigation happens in an effect that watches the
 * action and either pops this screen or finishes the activity's task affinity.
 */
package app.belvira

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.core2.DialogAction
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/**
 * The terminal id reset alert's content (zallato/42/TerminalIdResetAlertDialog): its title and message with the exit
 * and continue buttons (continue resets the terminal id and signs in again as a guest; it stays off while that runs).
 * Once reset the alert closes; exit ends the app's task.
 */
@Composable
fun TerminalIdResetDialogContent(viewModel: TerminalIdResetViewModel = viewModel()) {
    val state by viewModel.uiStateFlow.collectAsState()
    // The flow's value must be this alert state; any other type makes the cast throw
    // ClassCastException during composition.
    val uiState = state as TerminalIdResetAlertUiState
    val view = LocalView.current
    // Keyed on the action, so the effect runs once per change of action rather than on every
    // recomposition; the same action emitted twice in a row does not run it again.
    LaunchedEffect(uiState.action) {
        when (uiState.action) {
            // findFragment throws IllegalStateException when the view is not inside a fragment, so
            // this content has to be hosted by one.
            DialogAction.CLOSED -> view.findFragment<Fragment>().findNavController().popBackStack()
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity.
            DialogAction.ERROR -> view.findFragment<Fragment>().requireActivity().finishAffinity()
            else -> Unit
        }
    }
    AppTheme {
        Column(Modifier.padding(24.dp)) {
            Text(stringResource(R.string.dialog_terminal_reset_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.dialog_terminal_reset_message), Modifier.padding(top = 12.dp), style = MaterialTheme.typography.bodyMedium)
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = uiState.onExitRequest) { Text(stringResource(R.string.dialog_terminal_reset_exit_button)) }
                // While enableContinueButton is false, the button ignores taps.
                TextButton(onClick = uiState.onContinueRequest, enabled = uiState.enableContinueButton) { Text(stringResource(R.string.ma_continue)) }
            }
        }
    }
}
