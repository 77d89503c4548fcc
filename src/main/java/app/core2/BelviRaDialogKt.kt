/*
 * Shows the terminal ID reset alert as a confirm dialog. The title, message and both button labels
 * come from string resources, while the continue, exit and dismiss callbacks and the continue
 * button's enabled flag are taken from the UI state, so the dialog decides nothing itself.
 */
package app.core2

import androidx.compose.runtime.Composable
import app.belvira.TerminalIdResetAlertUiState
import app.ui7.stringResource
import app.ui8.ConfirmDialog
import jp.co.toyota.myroute.R

@Composable
internal fun BelviRaDialog(
    uiState: TerminalIdResetAlertUiState,
) {
    val dialogTitle = stringResource(R.string.dialog_terminal_reset_title)
    val confirmButtonLabel = stringResource(R.string.ma_common_continue_as_is)
    val dismissButtonLabel = stringResource(R.string.dialog_terminal_reset_exit_button)
    val dialogMessage = stringResource(R.string.dialog_terminal_reset_message)

    ConfirmDialog(
        onDismissRequest = uiState.onDismissRequest,
        confirmButtonLabel = confirmButtonLabel,
        onConfirmClick = uiState.onContinueRequest,
        dialogTitle = dialogTitle,
        dialogMessage = dialogMessage,
        dismissButtonLabel = dismissButtonLabel,
        onDismissClick = uiState.onExitRequest,
        false,
        false,
        confirmButtonEnabled = uiState.enableContinueButton,
    )
}
