/*
 * Turns dialog state objects into Compose dialogs: each when branch either draws a ConfirmDialog
 * with resource strings, delegates to cancelPurchaseDialog, or draws nothing.
 */
package app.ui8

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import galdebex.CPTermsCancelDialog
import galdebex.CPTermsDialog
import app.galdebex.terms.CPTermsErrorDialog
import galdebex.CPTermsNoDialog
import jp.co.toyota.myroute.R
import app.mapcontrols.RentaTixDialog
import app.mapcontrols.ConfirmRemoveDialog
import mapcontrols.NoBuyLaterDialog
import ui7.cancelPurchaseDialog

@Composable
fun showDeleteDialog(dialog: RentaTixDialog) {
    // For ConfirmRemoveDialog, dismiss and cancel both call dialog.onDismiss, and neither back
    // press nor outside taps can close it. The title is formatted with dialog.count, so a count of
    // 3 fills 3 into that string.
    when (dialog) {
        // NoBuyLaterDialog is matched as a single object and produces no UI.
        NoBuyLaterDialog -> Unit
        is ConfirmRemoveDialog -> ConfirmDialog(
            onDismissRequest = dialog.onDismiss,
            onConfirmClick = dialog.onDeleteClick,
            onCancelClick = dialog.onDismiss,
            title = stringResource(
                R.string.dialog_title_delete_n_items,
                dialog.count
            ),
            confirmText = stringResource(R.string.dialog_delete_button),
            cancelText = stringResource(R.string.dialog_cancel_button),
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    }
}

@Composable
fun showPurchaseDialog(
    dialog: CPTermsDialog,
    onDismissRequest: () -> Unit,
    onPurchaseCancelClick: () -> Unit,
) {
    // For an error, OK and dismissal both call onDismissRequest, so the dialog only closes, and
    // its text is dialog.message as given.
    when (dialog) {
        is CPTermsErrorDialog ->
            ConfirmDialog(
                onDismissRequest = onDismissRequest,
                onConfirmClick = onDismissRequest,
                confirmText = stringResource(R.string.dialog_ok_button),
                message =
                    dialog.message,
            )
        CPTermsNoDialog -> Unit
        // cancelPurchaseDialog receives onDismissRequest first and onPurchaseCancelClick second.
        CPTermsCancelDialog -> cancelPurchaseDialog(onDismissRequest, onPurchaseCancelClick)
    }
}
