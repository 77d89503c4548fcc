package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import app.core2.onDestinationReached as navigateTo
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope

/**
 * app.about.compose.ActionSuspendLambda's kind 4, moved out: handles the payment service opening screen's action
 * (start the payment check, or leave with the success, failure or cancel result) and clears it. Each way out leaves the
 * payment service's graph (nav_ticket) back to the screen that started the payment, which reads the result.
 */
class PaymentServiceOpeningActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as PaymentServiceOpeningFragment
        when (val action = (target as PaymentServiceOpeningUiState).passArgs) {
            PassArgs.Cleared -> return Unit
            // Check starts the payment check for this screen's order number and does not
            // navigate.
            PassArgs.Click -> fragment.viewModel.checkPayment(fragment.orderArgs.orderNo)
            PassArgs.Success -> {
                // Each outcome sets its result key before navigating away, so the result
                // is in place when the next screen reads it.
                fragment.setNavResult("PAYMENT_SERVICE_SUCCESS_KEY", true)
                fragment.navigateTo(R.id.paymentServiceOpeningFragment) { it.popBackStack(R.id.nav_ticket, true) }
            }
            is PassArgs.Error -> {
                fragment.setNavResult("PAYMENT_SERVICE_FAILURE_KEY", action.message)
                fragment.navigateTo(R.id.paymentServiceOpeningFragment) { it.popBackStack(R.id.nav_ticket, true) }
            }
            PassArgs.Cancelled -> {
                fragment.setNavResult("PAYMENT_SERVICE_CANCEL_KEY", true)
                fragment.navigateTo(R.id.paymentServiceOpeningFragment) { it.popBackStack(R.id.nav_ticket, true) }
            }
        }
        fragment.viewModel.clearNotice()
        return Unit
    }
}
