/*
 * Renders the dialog that the purchase state selects. PurchaseCancelDialog shows the cancel
 * confirmation wired to the given dismiss and confirm callbacks, and NoDialog draws nothing.
 */
package app.core2

import androidx.compose.runtime.Composable
import app.route3.PurchaseCancelDialog
import app.route3.NoDialog
import app.route3.PurchaseDialogState
import app.ui7.cancelPurchaseDialog

@Composable
internal fun PurchaseDialog(
    dialog: PurchaseDialogState,
    onDismissRequest: () -> Unit,
    onPurchaseCancelClick: () -> Unit,
) {
    when (dialog) {
        PurchaseCancelDialog -> {
            // 購入キャンセル
            cancelPurchaseDialog(
                onDismissRequest = onDismissRequest,
                onConfirmRequest = onPurchaseCancelClick,
            )
        }

        NoDialog -> Unit
    }
}
