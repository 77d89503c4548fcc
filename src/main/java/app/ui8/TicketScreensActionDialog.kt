// Outside the build: app/ui8/TicketScreens.kt's action dialog, moved here as it stood (actiondialog.ActionDialogState,
// NoActionDialog and ActionErrorDialog are in no file, and nothing calls it).
package app.ui8

import actiondialog.ActionDialogState
import actiondialog.ActionErrorDialog
import actiondialog.NoActionDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.toyota.myroute.R

@Composable
fun showActionDialog(dialog: ActionDialogState, onAction: (Int) -> Unit) {
    when (dialog) {
        NoActionDialog -> Unit
        is ActionErrorDialog -> {
            // Dismissal reports 1 and OK reports 2 through onAction, so the caller can tell the
            // two exits apart.
            ConfirmDialog(
                message = dialog.message,
                confirmText = stringResource(R.string.dialog_ok_button),
                onDismissRequest = { onAction(1) },
                onConfirmClick = { onAction(2) }
            )
        }
    }
}
