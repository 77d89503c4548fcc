/*
 * Maps each payment dialog state to a composable: nothing for BenefitFilterNone, a loading dialog
 * while confirming, and message dialogs for a waiting payment or an unknown error. Both message
 * dialogs send confirm and dismiss to the state's onClose and ignore back press and taps outside,
 * so onClose is the only way to close them.
 */
package app.ui8

import androidx.compose.ui.res.stringResource
import jp.co.toyota.myroute.R
import payment.BenefitFilterNone
import payment.Confirming
import payment.PaymentDialog
import payment.UnknownError
import payment.WaitingPayment

object DialogContents {


    @androidx.compose.runtime.Composable
    private fun ErrorDialogContent(dialog: UnknownError) {
        MessageDialog(
            onConfirm = dialog.onClose,
            confirmText = stringResource(R.string.dialog_ok_button),
            onDismissRequest = dialog.onClose,
            title = dialog.title,
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    }

    @JvmField
    var uiThread: Thread? = null

    @JvmStatic
    @androidx.compose.runtime.Composable
    fun DialogContent(dialog: PaymentDialog) {
        when (dialog) {
            is BenefitFilterNone -> Unit

            is Confirming -> LoadingDialog(stringResource(R.string.confirming))

            is WaitingPayment -> ConfirmationDialogContent(dialog)

            is UnknownError -> ErrorDialogContent(dialog)
        }
    }

    /**
     * Unlike the error dialog, this one also shows the state's message under the title.
     */
    @androidx.compose.runtime.Composable
    private fun ConfirmationDialogContent(dialog: WaitingPayment) {
        MessageDialog(
            onConfirm = dialog.onClose,
            confirmText = stringResource(R.string.dialog_ok_button),
            onDismissRequest = dialog.onClose,
            title = dialog.title,
            message = dialog.message,
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    }

}
