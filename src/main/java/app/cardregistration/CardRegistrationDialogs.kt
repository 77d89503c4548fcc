/*
 * Turns dialog state into dialog UI. DialogContent picks by subtype: LoadingDialog draws nothing,
 * ErrorDialog gets a single OK button, and CommonAlertDialog gets confirm and cancel buttons. In
 * both dialogs onDismissRequest serves dismissal as well as the second action, so dismissing
 * behaves like OK or cancel.
 */
package app.cardregistration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.mycollection.PreviewContentLambda
import app.mycollection.ScreenComposables
import app.ui8.ConfirmDialogs
import jp.co.toyota.myroute.R

val dialogLambdaPrimary = c3.g_2(426089017, false, PreviewContentLambda(2))

val dialogLambdaSecondary = c3.g_2(-1886603805, false, ScreenComposables(4))

@Composable
fun ConfirmDialogContent(dialog: CommonAlertDialog) {
    ConfirmDialogs.ConfirmDialog(
        onDismiss = dialog.onDismissRequest,
        confirmText = dialog.confirmButtonText,
        onConfirm = dialog.onConfirmRequest,
        title = dialog.title,
        message = dialog.message,
        cancelText = dialog.cancelButtonText,
        onCancel = dialog.onDismissRequest
    )
}

@Composable
fun DialogContent(dialog: DialogState) {
    when (dialog) {
        is LoadingDialog -> Unit
        is ErrorDialog -> OkDialogContent(dialog)
        is CommonAlertDialog -> ConfirmDialogContent(dialog)
    }
}

@Composable
fun OkDialogContent(dialog: ErrorDialog) {
    ConfirmDialogs.ConfirmDialog(
        onDismiss = dialog.onDismissRequest,
        confirmText = stringResource(R.string.dialog_ok_button),
        onConfirm = dialog.onDismissRequest,
        title = dialog.title,
        message = dialog.message
    )
}
