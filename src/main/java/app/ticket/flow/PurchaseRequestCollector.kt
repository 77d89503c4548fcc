/*
 * Runs the purchase request and the payment checks for one order number through a purchase view
 * model. It turns the repository's payment status into results emitted on the view model's result
 * flow. purchase and checkPayment set the loading flag to true before their work and clear it in a
 * finally block, so it is reset even when the call throws. recordFailedPayment queries the status
 * again without touching the loading flag and only records failures.
 */
package app.ticket.flow

import app.bicycle.FailedStatus
import app.bicycle.LoadingState
import app.bicycle.UnknownStatus
import app.bicycle.WaitingPaymentStatus
import com.google.android.gms.internal.measurement.PurchaseViewModel
import ticket.detail.Fail
import ticket.detail.NormalMessage
import ticket.detail.PaymentCompleted
import ticket.detail.UnknownMessage
import ticket.detail.WaitingMessage

class PurchaseRequestCollector(
    private val viewModel: PurchaseViewModel,
    private val orderNo: String,
) {
    suspend fun purchase() {
        viewModel.loading(true)
        try {
            viewModel.purchaseTicket(orderNo = orderNo)
        } finally {
            viewModel.loading(false)
        }
    }

    suspend fun checkPayment() {
        viewModel.loading(true)
        try {
            val result = viewModel.ticketRepository.checkPaymentResult(orderNo = orderNo)
            // Only a LoadingState status counts as success: it notifies the review preferences and
            // then emits PaymentCompleted. Every other status becomes a Fail that wraps the status
            // message, and WaitingMessage also carries orderNo.
            when(result.status) {
                is LoadingState -> {
                    viewModel.inAppReviewRepository.onPurchaseCompleted()
                    viewModel.resultFlow.emit(PaymentCompleted)
                }
                is FailedStatus -> viewModel.resultFlow.emit(Fail(NormalMessage(result.status.message)))
                is WaitingPaymentStatus -> viewModel.resultFlow.emit(Fail(WaitingMessage(result.status.message, orderNo)))
                is UnknownStatus -> viewModel.resultFlow.emit(Fail(UnknownMessage(result.status.message)))
            }
        } finally {
            viewModel.loading(false)
        }
    }

    /**
     * Asks the repository again instead of reusing an earlier result. It records procCode and the
     * message only for FailedStatus, ignores other statuses, and lets any exception reach the
     * caller.
     */
    suspend fun recordFailedPayment() {
        val result = viewModel.ticketRepository.checkPaymentResult(orderNo = orderNo)
        if (result.status is FailedStatus) {
            viewModel.recordFailure(error = result.procCode, message = result.status.message)
        }
    }
}
