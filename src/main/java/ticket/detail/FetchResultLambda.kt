package ticket.detail

import app.bicycle.FailedStatus
import app.bicycle.LoadingState
import app.bicycle.UnknownStatus
import app.bicycle.WaitingPaymentStatus

/**
 * The finally block resets isBusy even when checkPaymentResult throws, so the busy indicator
 * cannot stay on.
 */
internal suspend fun TicketSelectViewModel.fetchResultToDialog(orderNo: String) {
    try {
        isBusy.value = true
        val result = ticketRepository.checkPaymentResult(orderNo)
        when (val status = result.status) {
            is LoadingState -> {
                inAppReviewRepository.requestReview()  // レビューのポップアップ表示を試行
                dialogState.value = PurchaseCompletedEvent
            }

            is WaitingPaymentStatus -> {
                // orderNo is kept in the waiting state so the dialog can still refer to the same
                // order.
                dialogState.value = Fail2(WaitingState(status.message, orderNo))
            }

            is UnknownStatus -> {
                dialogState.value = Fail2(UnknownState(status.message))
            }
            is FailedStatus -> {
                // Only failures are logged, with procCode, before the dialog is shown.
                logAuthenticationFailed(status = result.procCode, cause = status.message)
                dialogState.value = Fail2(NormalState(status.message))
            }
        }
    } finally {
        isBusy.value = false
    }
}

internal suspend fun TicketSelectViewModel.fetchResultToNavigation(orderNo: String) {
    try {
        isBusy.value = true
        val result = ticketRepository.checkPaymentResult(orderNo)
        // Same mapping as fetchResultToDialog, but it writes navigationState and logs nothing on
        // failure.
        when (val status = result.status) {
            is LoadingState -> {
                inAppReviewRepository.requestReview()  // レビューのポップアップ表示を試行
                navigationState.value = PaymentCompleted
            }

            is FailedStatus -> {
                navigationState.value = PurchaseError.Fail(PurchaseError.Normal(status.message))
            }

            is WaitingPaymentStatus -> {
                navigationState.value = PurchaseError.Fail(PurchaseError.Waiting(status.message, orderNo))
            }

            is UnknownStatus -> {
                navigationState.value = PurchaseError.Fail(PurchaseError.Unknown(status.message))
            }
        }
    } finally {
        isBusy.value = false
    }
}
