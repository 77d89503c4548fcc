package app.reserve

import androidx.navigation.fragment.findNavController
import app.adapters.DispatchFunction
import common.onDestinationReached
import common.showAlertDialog
import app.navigation.args.ActionGlobalToCompleteFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import reservation.CardExpiredError
import reserve.ui.FailedResult
import reserve.ui.RedirectResult
import reserve.ui.ReserveNavigationEvent
import reserve.ui.ReserveResult
import reserve.ui.SuccessResult
import results.observeNavResult
import ticketui.NoWarning
import ticketui.PaymentWarningDialog
import ticketui.TicketReserveConfirmUiState

class ReserveEventHandler(
    @JvmField val type: Int,
    @JvmField val fragment: TicketReserveConfirmFragment
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Type 0 handles ReserveResult events, and any other type handles
                // TicketReserveConfirmUiState.
                val event = value as ReserveResult
                if (event is RedirectResult) {
                    // Redirect handling waits until the confirm fragment is the current
                    // destination. The state is then reset so a re-collected flow does not replay
                    // this result.
                    fragment.onDestinationReached(R.id.ticketReserveConfirmFragment, DispatchFunction(14, fragment, event))
                    fragment.viewModel.updateState(ReserveNavigationEvent)
                } else if (event is SuccessResult) {
                    val paymentCompletedType = PaymentCompletedType.COMPLETED_RESERVE
                    fragment.findNavController().navigate(
                        ActionGlobalToCompleteFragment(paymentCompletedType, null, null, event.bikeBizName, false)
                    )
                } else if (event is FailedResult) {
                    val error = event.error
                    if (error is CardExpiredError) {
                        // The request key must match the key passed to observeNavResult, or the
                        // button choice never reaches CertificateInfoAdapter type 0.
                        fragment.showAlertDialog(
                            fragment.getString(R.string.dialog_ticket_purchase_card_expire_title),
                            fragment.getString(R.string.dialog_ticket_purchase_card_expire_message),
                            fragment.getString(R.string.dialog_ticket_purchase_card_expire_update_button),
                            fragment.getString(R.string.dialog_cancel_button),
                            requestKey = "ticket_purchases_fail_result"
                        )
                        fragment.observeNavResult(
                            R.id.ticketReserveConfirmFragment,
                            "ticket_purchases_fail_result",
                            CertificateInfoAdapter(fragment, 0)
                        )
                    } else if (!error.errorMessage.isNullOrEmpty()) {
                        // Real newlines become a literal backslash-n before use as the title.
                        fragment.showAlertDialog(
                            title = error.errorMessage?.replace("\n", "\\n"),
                            positiveButtonText = fragment.getString(R.string.dialog_ok_button),
                            themeResId = R.style.Theme_Myroute_Dialog_CommonAlert
                        )
                    }
                    // This reset runs for every failure, including one that shows no dialog.
                    fragment.viewModel.updateState(ReserveNavigationEvent)
                }
            }
            else -> {
                val state = value as TicketReserveConfirmUiState
                val dialog = state.dialog
                // NoWarning means there is nothing to show. Any dialog other than
                // PaymentWarningDialog throws.
                if (dialog != NoWarning) {
                    if (dialog !is PaymentWarningDialog) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.showAlertDialog(
                        dialog.title,
                        dialog.message,
                        fragment.getString(R.string.dialog_ok_button),
                        requestKey = "ticket_reserve_payment_warning_close"
                    )
                    // Closing the dialog triggers adapter type 2, which resets dialog to
                    // NoWarning.
                    fragment.observeNavResult(
                        R.id.ticketReserveConfirmFragment,
                        "ticket_reserve_payment_warning_close",
                        CertificateInfoAdapter(fragment, 2)
                    )
                }
            }
        }
    }
}
