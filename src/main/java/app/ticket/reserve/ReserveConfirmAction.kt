/*
 * Turns a tap on the reserve confirmation screen into its action. The holder's target is cast to
 * TicketReserveConfirmFragment, and kind chooses the handler. Kind 0 opens payment registration
 * when the view model has no payment choices, or payment selection with them. Kind 1 logs a tap
 * event, then either puts a payment warning dialog into the UI state or launches the reservation.
 * Every other kind shows the quit dialog. Nothing runs when owner is null.
 */
package app.ticket.reserve

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core2.AnalyticsLogger
import app.core2.toPaymentList
import app.prefs.AppPrefs
import directions.ActionToPaymentRegistration
import directions.ActionToPaymentSelection
import holder.TargetHolder
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.TicketReserveConfirmFragment
import zallato.`fun`.myroute.viewmodel.benefit.myticket.PaymentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticketui.PaymentWarningDialog

class ReserveConfirmAction(
    val owner: TargetHolder?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The cast throws if the holder's target is not a TicketReserveConfirmFragment.
            0 -> owner?.let { confirmBtnClick(it.target as TicketReserveConfirmFragment) }
            1 -> owner?.let { reserveBtnClick(it.target as TicketReserveConfirmFragment) }
            // Kind 2 and the else branch make the same call, so any unknown kind also offers to
            // quit.
            2 -> owner?.let { (it.target as TicketReserveConfirmFragment).showQuitReserveDialog() }
            else -> owner?.let { (it.target as TicketReserveConfirmFragment).showQuitReserveDialog() }
        }
    }

    private fun confirmBtnClick(fragment: TicketReserveConfirmFragment) {
        val paymentInfo = fragment.viewModel.paymentInfo.value
        val paymentLists = if (paymentInfo != null) {
            paymentInfo.toPaymentList()
        } else {
            emptyList()
        }
        val lists: Array<PaymentList> = paymentLists.toTypedArray()
        // The array is empty when payment info is null or converts to no entries; in that case the
        // user goes to registration, passing false and the port's payMeansCode.
        if (lists.isEmpty()) {
            val payMeansCode = fragment.args.bicyclePortInfo.payMeansCode
            fragment.findNavController().navigate(ActionToPaymentRegistration(false, payMeansCode))
        } else {
            val payMeansCode = fragment.args.bicyclePortInfo.payMeansCode
            fragment.findNavController().navigate(ActionToPaymentSelection(lists, payMeansCode))
        }
    }

    private fun reserveBtnClick(fragment: TicketReserveConfirmFragment) {
        val viewModel = fragment.viewModel
        val bizCompanyCd = fragment.args.mobility.bizCompanyCd
        val bikeId = fragment.args.bicycleInfo.bikeId
        val portId = fragment.args.bicyclePortInfo.portId
        val reserveInfo = viewModel.bicycleSession
        val bizName = reserveInfo.mobility.bizName
        val portName = reserveInfo.bicyclePortInfo.portName
        val bizGroupName = reserveInfo.mobility.bizGroupName
        val paymentType = viewModel.paymentInfo.value?.selectedPayment ?: ""
        val deviceId = AppPrefs.deviceId()
        // Insertion order keeps the five keys in the order listed below.
        val params = LinkedHashMap<String, Any>()
        params.putAll(
            mapOf(
                "title" to bizName,
                "spot_name" to portName,
                "payment_type" to paymentType,
                "service_name" to bizGroupName,
                "device_id" to deviceId,
            )
        )
        // Debug trace of the event parameters
        params.toString()
        com.google.firebase.perf.metrics.h_2.D(arrayOf<Any>())
        AnalyticsLogger.logEvent("tap_otoku_ticket_detail_reserve", params)

        val paymentInfo = viewModel.paymentInfo.value
        val dialogTitle = paymentInfo?.dialogMsgTitle
        val dialogMessage = paymentInfo?.dialogMsg
        // The warning is shown only when both title and message are non-empty; if either is
        // missing, the reservation starts with no prompt.
        if (!dialogTitle.isNullOrEmpty() && !dialogMessage.isNullOrEmpty()) {
            // Show the payment warning instead of reserving right away
            viewModel.uiState.update { state ->
                state.copy(
                    dialog = PaymentWarningDialog(
                        paymentInfo?.dialogMsgTitle ?: "",
                        paymentInfo?.dialogMsg ?: "",
                    )
                )
            }
        } else {
            // reserveTicket runs in the view model's scope, so the request is tied to the view
            // model rather than to the fragment's view.
            viewModel.viewModelScope.launch {
                viewModel.reserveTicket(bizCompanyCd, bikeId, portId)
            }
        }
    }
}
