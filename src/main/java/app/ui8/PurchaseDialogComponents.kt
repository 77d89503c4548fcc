/*
 * Renders the purchase dialog that matches a PurchaseDialogInfo. An error shows a confirm dialog
 * with its title and message. A cancel request shows a cancellation dialog. A server error renders
 * nothing. The class itself only declares two abstract callbacks.
 */
package app.ui8

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.purchase.CancelPurchaseInfo
import app.galdebex.settings.ErrorInfo
import app.purchase.PurchaseDialogInfo
import app.purchase.ServerErrorInfo
import app.ui7.CancelPurchaseDialog
import jp.co.toyota.myroute.R

abstract class PurchaseDialogComponents {
    abstract fun onSelectedIndexChanged(index: Int)
    abstract fun applyTypeface(typeface: Typeface, isBold: Boolean)

    companion object {
        /**
         * 購入ダイアログ
         * @param dialog 表示するダイアログの種類
         * @param onDismissRequest ダイアログを閉じるイベント
         * @param onPurchaseCancelClick 購入キャンセルボタン押下イベント
         */
        @Composable
        fun PurchaseDialog(
            dialog: PurchaseDialogInfo,
            onDismissRequest: () -> Unit,
            onPurchaseCancelClick: () -> Unit,
        ) {
            // ErrorInfo is matched by type because it carries text, while CancelPurchaseInfo and
            // ServerErrorInfo are matched by equality.
            when (dialog) {
                is ErrorInfo -> {
                    // The OK button and dismissing the dialog both call onDismissRequest.
                    ConfirmDialog(
                        okText = stringResource(R.string.dialog_ok_button),
                        onClickOkButton = onDismissRequest,
                        onDismissDialog = onDismissRequest,
                        title = dialog.title,
                        message = dialog.message,
                    )
                }

                CancelPurchaseInfo -> {
                    // Only the cancel button reaches onPurchaseCancelClick; any dismissal goes to
                    // onDismissRequest.
                    CancelPurchaseDialog(
                        onDismissDialog = onDismissRequest,
                        onPurchaseCancelClick = onPurchaseCancelClick,
                    )
                }

                ServerErrorInfo -> {
                    //何も表示しない
                }
            }
        }
    }
}
