/*
 * Packs several purchase-screen callbacks into one function object, with the behaviour chosen by
 * an integer index fixed at construction. Index 0 starts a payment load in the view model's scope,
 * and 1 logs a screen view. Index 2 logs a purchase tap and then either shows a warning dialog or
 * starts payment for the resolved brand. Index 3 clears the dialog, and 4 or any other index
 * closes the screen. The warning dialog from index 2 carries a new instance with index 3 as its
 * dismiss handler, so dismissing it only clears the dialog.
 */
package app.galdebex.ui

import app.screen.AnalyticsEvent
import app.screen.ScreenId
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ticket8.PaymentMethod
import app.core2.resolveBrand
import app.ticket.flow.TicketLoadLambda

/**
 * Because this class implements () -> Unit, an instance can be passed wherever a plain click or
 * dismiss lambda is expected.
 */
internal class PurchaseAction(
    val viewModel: GaldeBexViewModel,
    val actionIndex: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (actionIndex) {
            0 -> {
                // Launched in viewModelScope, so this load ends when the view model's scope is
                // cancelled.
                viewModel.viewModelScope.launch(block = PaymentLoadCoroutine(viewModel, null, 1))
                return
            }

            1 -> {
                viewModel.karteClient.logViewEvent(
                    ScreenId.APP_OTOKU_TEIKI_PURCHASE,
                    viewModel.galdeBexName
                )
                return
            }

            2 -> {
                val stateFlow = viewModel.uiStateFlow

                // Without a payment selection, nothing is logged or started and the branch simply
                // returns.
                val paymentDto = stateFlow.value.paymentDto
                if (paymentDto != null) {
                    viewModel.karteClient.logEvent(
                        AnalyticsEvent.TAP_OTOKU_TEIKI_PURCHASE,
                        mapOf(
                            Pair("title", viewModel.galdeBexName),
                            Pair("ID", viewModel.uiState.value.ticketCd),
                            Pair("payment_type", paymentDto.selectedPayment)
                        )
                    )

                    val dialogTitle = paymentDto.dialogMsgTitle
                    val dialogMessage = paymentDto.dialogMsg

                    // A warning is shown only when both title and message are non-empty; if either
                    // is null or empty, the purchase starts at once.
                    if (!dialogTitle.isNullOrEmpty() && !dialogMessage.isNullOrEmpty()) {
                        // compareAndSet succeeds only if the state is unchanged since it was read,
                        // so the copy is rebuilt from the latest value until it lands and no
                        // concurrent update is lost.
                        while (true) {
                            val state = stateFlow.value
                            if (
                                stateFlow.compareAndSet(state, state.copy(
                                    dialog = PaymentWarningDialog(dialogTitle, dialogMessage, PurchaseAction(viewModel, 3)
                                        )
                                    )
                                )
                            ) {
                                return
                            }
                        }
                    } else {
                        val paymentStateHolder = viewModel.paymentStateHolder
                        val ticketCd = viewModel.uiState.value.ticketCd
                        val applicationId = viewModel.applicationId
                        val price = viewModel.uiState.value.price

                        // The payment coroutines run in the payment state holder's scope rather
                        // than viewModelScope, so their lifetime follows that scope.
                        val scope: CoroutineScope = paymentStateHolder.d

                        // The resolved brand picks the TicketLoadLambda mode. Toyota Wallet and
                        // credit card both pass 0, PayPay passes 1, and NONE starts nothing.
                        when (resolveBrand(paymentDto)) {
                            PaymentMethod.TOYOTA_WALLET, PaymentMethod.CREDIT_CARD -> {
                                scope.launch(
                                    block = TicketLoadLambda(
                                        paymentDto,
                                        paymentStateHolder,
                                        ticketCd,
                                        applicationId,
                                        price,
                                        null,
                                        0
                                    )
                                )
                                return
                            }

                            PaymentMethod.PAYPAY -> {
                                scope.launch(
                                    block = TicketLoadLambda(
                                        paymentDto,
                                        paymentStateHolder,
                                        ticketCd,
                                        applicationId,
                                        price,
                                        null,
                                        1
                                    )
                                )
                                return
                            }

                            PaymentMethod.NONE -> {
                                return
                            }
                        }
                    }
                }
                return
            }

            3 -> {
                val stateFlow = viewModel.uiStateFlow
                // Uses the same compare-and-set retry as the warning branch, changing only the
                // dialog field.
                while (true) {
                    val state = stateFlow.value
                    if (stateFlow.compareAndSet(state, state.copy(dialog = NoDialog))) {
                        return
                    }
                }
            }

            // Sets the close action and clears the dialog in a single state update, so observers
            // never see one change without the other.
            4 -> {
                val stateFlow = viewModel.uiStateFlow
                while (true) {
                    val state = stateFlow.value
                    if (stateFlow.compareAndSet(state, state.copy(
                            action = CloseAction,
                            dialog = NoDialog
                        )
                        )
                    ) {
                        return
                    }
                }
            }

            else -> {
                // Matches index 4, so any index outside 0..4 also closes the screen.
                val stateFlow = viewModel.uiStateFlow
                while (true) {
                    val state = stateFlow.value
                    if (stateFlow.compareAndSet(state, state.copy(action = CloseAction, dialog = NoDialog))) {
                        return
                    }
                }
            }
        }
    }
}
