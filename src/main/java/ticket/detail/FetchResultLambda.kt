/*
 * Checks the payment result of an order and reports it either as a dialog event or as a navigation
 * state. Both paths hold isBusy true across the repository call and clear it in finally, so it
 * resets even if the call throws. LoadingState is handled as success: it bumps the purchase count
 * and posts a completion value. Every other status becomes a failure wrapper carrying the status
 * message, and the waiting variant also carries orderNo.
 */
package ticket.detail

import app.bicycle.FailedStatus
import app.bicycle.LoadingState
import app.bicycle.UnknownStatus
import app.bicycle.WaitingPaymentStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the payment result of [orderNo] on [owner]: kind 0 shows it as a dialog
 * (fetchResultToDialog), kind 1 as a navigation state (fetchResultToNavigation).
 */
internal class FetchResultLambda(
    private val owner: TicketSelectViewModel,
    private val orderNo: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 selects the dialog path, and every other value selects navigation.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind == 0) owner.fetchResultToDialog(orderNo) else owner.fetchResultToNavigation(orderNo)
}

internal suspend fun TicketSelectViewModel.fetchResultToDialog(orderNo: String) {
    try {
        isBusy.value = true
        val result = ticketRepository.checkPaymentResult(orderNo)
        when (val status = result.status) {
            is LoadingState -> {
                inAppReviewRepository.incrementTicketPurchaseCount()  // レビューのポップアップ表示を試行
                dialogState.value = PurchaseCompletedEvent
            }

            is WaitingPaymentStatus -> {
                // The waiting failure keeps orderNo together with the message.
                dialogState.value = Fail2(WaitingState(status.message, orderNo))
            }

            is UnknownStatus -> {
                dialogState.value = Fail2(UnknownState(status.message))
            }
            is FailedStatus -> {
                // Only this dialog path logs FailedStatus, and a null procCode is passed as an
                // empty string.
                TicketSelectViewModel.logAuthenticationFailed(this, result.procCode ?: "", status.message)
                dialogState.value = Fail2(NormalState(status.message))
            }
        }
    } finally {
        // Runs on both normal and exceptional exit.
        isBusy.value = false
    }
}

internal suspend fun TicketSelectViewModel.fetchResultToNavigation(orderNo: String) {
    try {
        isBusy.value = true
        val result = ticketRepository.checkPaymentResult(orderNo)
        when (val status = result.status) {
            is LoadingState -> {
                inAppReviewRepository.incrementTicketPurchaseCount()  // レビューのポップアップ表示を試行
                navigationState.value = PaymentCompleted
            }

            is FailedStatus -> {
                // Unlike the dialog path, a failure here is not logged.
                navigationState.value = Fail(NormalMessage(status.message))
            }

            is WaitingPaymentStatus -> {
                navigationState.value = Fail(WaitingMessage(status.message, orderNo))
            }

            is UnknownStatus -> {
                navigationState.value = Fail(UnknownMessage(status.message))
            }
        }
    } finally {
        isBusy.value = false
    }
}
