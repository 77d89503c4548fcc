/*
 * Handles values collected from the view model's flows. Type 0 takes ReserveResult items and turns
 * them into a redirect, navigation to the completion screen, or an error dialog. Any other type
 * takes TicketReserveConfirmUiState and shows its payment warning dialog. Button results from both
 * kinds of dialog are routed through observeNavResult to a CertificateInfoAdapter: type 0 for the
 * card-expired dialog, type 2 for the warning. ReserveStateCollector runs these handlers through
 * collectLatest.
 */
package app.reserve

import androidx.navigation.fragment.findNavController
import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragment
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
import app.ui8.observeNavResult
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
                val event = value as ReserveResult
                if (event is RedirectResult) {
                    // Redirect handling is deferred to ReserveRedirect until the confirm
                    // fragment's destination is reached, then the state is set to
                    // ReserveNavigationEvent.
                    fragment.onDestinationReached(R.id.ticketReserveConfirmFragment, ReserveRedirect(fragment, event))
                    fragment.viewModel.updateState(ReserveNavigationEvent)
                } else if (event is SuccessResult) {
                    // A successful reservation goes to the completion screen with
                    // COMPLETED_RESERVE and the result's bike business name.
                    val paymentCompletedType = PaymentCompletedType.COMPLETED_RESERVE
                    fragment.findNavController().navigate(
                        ActionGlobalToCompleteFragment(paymentCompletedType, null, null, event.bikeBizName, false)
                    )
                } else if (event is FailedResult) {
                    val error = event.type
                    // The dialog's result key matches the key observed below. Its button press
                    // therefore reaches CertificateInfoAdapter type 0, which opens card
                    // registration on a positive press.
                    if (error is CardExpiredError) {
                        fragment.showCommonDialogForFragment(
                            fragment.getString(R.string.dialog_ticket_purchase_card_expire_title),
                            fragment.getString(R.string.dialog_ticket_purchase_card_expire_message),
                            fragment.getString(R.string.dialog_ticket_purchase_card_expire_update_button),
                            fragment.getString(R.string.dialog_cancel_button),
                            resultKey = "ticket_purchases_fail_result"
                        )
                        fragment.observeNavResult(
                            R.id.ticketReserveConfirmFragment,
                            "ticket_purchases_fail_result",
                            CertificateInfoAdapter(fragment, 0)
                        )
                    } else if (error.message.isNotEmpty()) {
                        fragment.showCommonDialogForFragment(
                            title = error.message.replace("\n", "\\n"),
                            positiveButton = fragment.getString(R.string.dialog_ok_button),
                            themeResId = R.style.Theme_Myroute_Dialog_CommonAlert
                        )
                    }
                    // This runs for every failure, whether or not a dialog was shown.
                    fragment.viewModel.updateState(ReserveNavigationEvent)
                }
            }
            else -> {
                val state = value as TicketReserveConfirmUiState
                val dialog = state.dialog
                // NoWarning shows nothing. A PaymentWarningDialog is shown with a single OK
                // button, and any other dialog type throws.
                if (dialog != NoWarning) {
                    if (dialog !is PaymentWarningDialog) {
                        throw NoWhenBranchMatchedException()
                    }
                    fragment.showCommonDialogForFragment(
                        dialog.title,
                        dialog.message,
                        fragment.getString(R.string.dialog_ok_button),
                        resultKey = "ticket_reserve_payment_warning_close"
                    )
                    // Closing the warning reaches CertificateInfoAdapter type 2, which resets the
                    // dialog to NoWarning.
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
