package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import androidx.lifecycle.viewModelScope
import app.core2.onDestinationReached as navigateTo
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentAction
import payment.PaymentServiceOpeningUiState
import paymentnav.PaymentNavLambda
import shared.PaymentCheckSuspendLambda

/**
 * app.about.compose.ActionSuspendLambda's kind 4, moved out as it stands: handles the payment service opening
 * screen's action (start the payment check, or leave with the success or failure result) and clears it. It stays
 * outside the build: PaymentServiceOpeningFragment (zallato/42) is outside the build, and no file holds
 * payment.PaymentServiceOpeningUiState, payment.PaymentAction, paymentnav.PaymentNavLambda or
 * shared.PaymentCheckSuspendLambda.
 */
class PaymentServiceOpeningActionCollector(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val fragment = state as PaymentServiceOpeningFragment
        when (val action = (target as PaymentServiceOpeningUiState).action) {
            PaymentAction.Nothing -> Unit
            // Check starts the payment check for this screen's order number and does not
            // navigate.
            PaymentAction.Check -> {
                val viewModel = fragment.viewModel
                val orderNo = fragment.args.orderNo
                viewModel.viewModelScope.launch(
                    block = PaymentCheckSuspendLambda(viewModel, orderNo, null, 17)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            PaymentAction.Success -> {
                // Each outcome sets its result key before navigating away, so the result
                // is in place when the next screen reads it.
                fragment.setNavResult("PAYMENT_SERVICE_SUCCESS_KEY", true)
                fragment.navigateTo(R.id.paymentServiceOpeningFragment, PaymentNavLambda(21))
            }
            is PaymentAction.Failure -> {
                fragment.setNavResult("PAYMENT_SERVICE_FAILURE_KEY", action.message)
                fragment.navigateTo(R.id.paymentServiceOpeningFragment, PaymentNavLambda(22))
            }
        }
        fragment.viewModel.uiState.update { it.copy(action = PaymentAction.Nothing) }
        return Unit
    }
}
