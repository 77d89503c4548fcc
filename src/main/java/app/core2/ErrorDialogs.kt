/*
 * Maps a dialog state to Compose dialog content: a network error shows a one-button confirm dialog
 * asking the user to reload with a good connection, and an OtherDialogState draws nothing.
 */
package app.core2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ticket.state.DialogState
import app.ticket.state.NetworkErrorDialog
import app.ticket.state.OtherDialogState
import app.ui.ConfirmDialog
import jp.co.toyota.myroute.R

@Composable
fun showOkErrorDialog(onDismissRequest: () -> Unit) {
    // Confirming and dismissing call the same callback, so the caller treats either one as a
    // close.
    ConfirmDialog(
        onConfirmRequest = onDismissRequest,
        confirmText = stringResource(R.string.dialog_ok_button),
        title = stringResource(R.string.ma_dialog_webview_error_dialog_title),
        description = stringResource(R.string.ma_error_please_reload_with_good_network_connection),
        onDismissRequest = onDismissRequest,
    )
}
@Composable
fun DialogContent(dialog: DialogState) {
    when (dialog) {
        is OtherDialogState -> {
        }
        is NetworkErrorDialog -> {
            showOkErrorDialog(onDismissRequest = dialog::onDismissRequest)
        }
    }
}
