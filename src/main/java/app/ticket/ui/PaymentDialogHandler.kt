/*
 * Handles events in the ticket-purchase payment bottom sheet, with variant choosing the value
 * type. A true flag stores a BACK_CLICK_PAYMENT_INFO result, and a clicked view opens payment info
 * for the sheet's pay means codes. A tapped payment entry that is not yet selected starts work in
 * the payment view model.
 */
package app.ticket.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui7.AppContextHolder
import app.navigation.args.ActionGlobalToPaymentInfo
import fragmentnav.navControllerOf
import zallato.`fun`.myroute.feature.ticketBuyingPaymentBottomSheet.TicketBuyingPaymentBottomSheetDialog
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList
import kotlinx.coroutines.launch
import navresult.setNavResult
import app.ui.compose4.AsyncTaskLambda

class PaymentDialogHandler(private val dialog: TicketBuyingPaymentBottomSheetDialog,
    private val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A false value does nothing.
                if (value as Boolean) {
                    dialog.setNavResult("BACK_CLICK_PAYMENT_INFO", true)
                    navControllerOf(dialog).n()
                }
            }

            1 -> {
                AppContextHolder.logClick(dialog, value as View)
                // isUserRegister is fixed at false; the pay means codes come from the sheet's own
                // arguments.
                val action = ActionGlobalToPaymentInfo(
                    isUserRegister = false,
                    payMeansCodes = (dialog.sheetViewModelDelegate.value as PaymentSheetArgs).payMeansCodes
                )
                navControllerOf(dialog).navigate(action)
            }

            else -> {
                val list = value as PaymentList
                // Tapping the entry that is already selected does nothing; only an unselected
                // entry reaches the view model.
                if (!list.isSelected) {
                    val viewModel = dialog.paymentViewModel.value
                    // The work runs in the view model's scope, so it is not cancelled when the
                    // dialog closes.
                    viewModel.viewModelScope.launch(block = AsyncTaskLambda(viewModel, list, null, 24))
                }
            }
        }
    }
}
