/*
 * Runs one of the payment screen's suspend actions, chosen by the integer kind, against the owning
 * PaymentInfoViewModel. Most kinds only send an event through the owner's events channel, while
 * kind 3 and the fallback reload payment info and hold isLoading true in the owner's state while
 * they do.
 */
package account.payment.ui

import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.metrics.h_2
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Suspend actions of [PaymentInfoViewModel], selected by [kind]. */
class ActionSuspendLambda(val kind: Int, val owner: PaymentInfoViewModel) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // Returns without sending an event while no payment info or wallet has been
                // loaded.
                val wallet = owner.state.value.paymentInfo?.wallet ?: return
                owner.events.send(NavigateToFaqPaymentPage(wallet.faqUrl))
            }
            1 -> owner.events.send(NavigateToAddCard)
            2 -> owner.events.send(NavigateBack)
            3 -> {
                try {
                    owner.state.update { it.copy(isLoading = true) }
                    owner.loadPaymentInfo()
                } finally {
                    // Runs even when loading throws, so the flag cannot stay set; the exception
                    // still reaches the caller.
                    owner.state.update { it.copy(isLoading = false) }
                }
            }
            4 -> owner.events.send(ShowConfirmation)
            5 -> {
                val wallet = owner.state.value.paymentInfo?.wallet ?: return
                owner.events.send(OpenWalletPage(wallet.pageUri.toString()))
            }
            6 -> owner.events.send(ShowCompletedMessage)
            else -> {
                // Any kind outside 0 to 6 lands here.
                owner.state.update { it.copy(isLoading = true) }
                try {
                    try {
                        owner.loginHandler.login()
                        owner.loadPaymentInfo()
                        // Reached only after both calls succeed; the completion event is sent from
                        // a new coroutine, so run does not wait for it.
                        owner.viewModelScope.launch { ActionSuspendLambda(6, owner).run() }
                    } catch (e: ActionRequiredApiException) {
                        h_2.E()
                        owner.state.update { it.copy(dialog = ErrorDialog(DialogActionLambda(owner, 4), e.message)) }
                    }
                } finally {
                    owner.state.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
