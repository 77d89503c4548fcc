/*
 * Turns every value from the ticket buying screen's flows into navigation or dialogs on
 * TicketBuyingFragment. emit dispatches by runtime type to one handler each for payment state,
 * ticket action, purchase error pair, campaign filter and purchase event. Handlers move to the web
 * view, coupon list, completion or my ticket screens through onDestinationReached with the buying
 * fragment's destination id. They show dialogs whose button results are observed under matching
 * request keys. onTicketAction also writes back to the view model's priceState after it has
 * handled an action.
 */
package app.ticket.ui

import app.core.onDestinationReached
import app.core.showCommonDialogForFragmentWithDefaults
import app.core.showImagePopupDialog
import app.ui.observeNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ticket.detail.LastCancellationSuccess
import ticket.detail.NormalMessage
import ticket.detail.OpeningRedirectUrl
import ticket.detail.PaymentCompleted
import ticket.detail.PaymentFailed
import ticket.detail.PaymentState
import ticket.detail.PaymentWaiting
import ticket.detail.ProcessingState
import ticket.detail.PurchaseCompletedEvent
import ticket.detail.PurchaseEvent
import ticket.detail.PurchaseFailed
import ticket.detail.UnknownMessage
import ticket.detail.WaitingMessage
import ticket.ui.CampaignAvailable
import ticket.ui.CampaignFilter
import ticket.ui.CampaignUnavailable
import ticket.ui.NoAction
import ticket.ui.PaymentWarningDialog
import ticket.ui.ShowCouponList
import ticket.ui.TicketAction

class TicketBuyingFlowCollector(
    private val fragment: TicketBuyingFragment
) : FlowCollector<Any?> {

    /**
     * Waiting opens the payment page, completed goes to the completion screen, and failed shows a
     * dialog chosen by message type.
     */
    private fun onPaymentState(paymentState: PaymentState) {
        when (paymentState) {
            is PaymentWaiting -> {
                fragment.apply {
                    onDestinationReached(R.id.ticketBuyingFragment) {
                        // The URL is plain string concatenation of the payment page base and the
                        // order key, so the base must already end with any separator the key
                        // needs.
                        TicketBuyingFragmentDirections.actionTicketBuyingFragmentToWebViewFragment(
                            URLs.paymentPageUrl() + paymentState.orderKey
                        )
                    }
                }
            }
            is PaymentCompleted -> {
                fragment.navigateToPaymentCompleted()
            }
            is PaymentFailed -> {
                // Each message type gets its own title and buttons; only WaitingMessage offers a
                // retry, and it uses its own request key.
                when (paymentState.type) {
                    is NormalMessage -> {
                        fragment.apply {
                            showCommonDialogForFragmentWithDefaults(
                                title = getString(R.string.ticket_buying_payment_service_normal_error_title),
                                message = paymentState.type.message,
                                positiveButton = getString(R.string.dialog_ok_button),
                                requestKey = "ticket_purchase_payment_error_close"
                            )
                        }
                    }
                    is WaitingMessage -> {
                        fragment.apply {
                            showCommonDialogForFragmentWithDefaults(
                                title = getString(R.string.ticket_buying_payment_service_waiting_error_title),
                                message = paymentState.type.message,
                                positiveButton = getString(R.string.ticket_buying_payment_service_check_retry),
                                negativeButton = getString(R.string.dialog_cancel_button),
                                requestKey = "ticket_purchase_paypay_retry"
                            )
                            // The payment URL is reopened only when the positive button was
                            // pressed; cancel leaves the screen as it is.
                            observeNavResult(R.id.ticketBuyingFragment, "ticket_purchase_paypay_retry") { bundle ->
                                if (bundle.isDialogPositiveButtonClicked()) {
                                    ticketBuyingViewModel.openPayPayPaymentUrl()
                                }
                            }
                        }
                    }
                    is UnknownMessage -> {
                        fragment.apply {
                            showCommonDialogForFragmentWithDefaults(
                                message = paymentState.type.message,
                                positiveButton = getString(R.string.dialog_ok_button),
                                requestKey = "ticket_purchase_payment_error_close"
                            )
                        }
                    }
                }.exhaustive
                // Observes the close key shared by the NormalMessage and UnknownMessage dialogs;
                // the handler takes no action on the result.
                fragment.observeNavResult(R.id.ticketBuyingFragment, "ticket_purchase_payment_error_close") { bundle ->
                }
            }
        }
    }

    /**
     * Handles one action and then resets it to NoAction.
     */
    private fun onTicketAction(action: TicketAction) {
        when (action) {
            NoAction -> {
                // NOOP
            }

            is ShowCouponList -> {
                fragment.apply {
                    onDestinationReached(R.id.ticketBuyingFragment) {
                        TicketBuyingFragmentDirections.actionTicketBuyingFragmentToCouponListFragment(
                            -1
                        )
                    }
                }
            }
        }.exhaustive
        // Clearing the action in priceState keeps a later read or collection of that state from
        // seeing the same action again.
        fragment.ticketBuyingViewModel.priceState.update {
            it.copy(
                action = NoAction
            )
        }
    }

    /**
     * CampaignUnavailable shows nothing; the other two filters each show a dialog and observe its
     * key with an empty handler.
     */
    private fun onCampaignFilter(filter: CampaignFilter) {
        when (filter) {
            CampaignUnavailable -> {
                // NOOP
            }
            is CampaignAvailable -> {
                fragment.apply {
                    // This popup has only a negative button, and its result arrives under
                    // "coupon_available_dialog_result".
                    showImagePopupDialog(
                        image = 2131165788,
                        title = getString(R.string.account_promotion_code_available_benefits_exist_dialog_title),
                        message = getString(R.string.account_promotion_code_choose_benefit_exist_dialog_msg),
                        negativeButton = getString(R.string.dialog_limit_user_function_induction_cancel_button),
                        requestKey = "coupon_available_dialog_result"
                    )
                    observeNavResult(R.id.ticketBuyingFragment, "coupon_available_dialog_result") { bundle ->
                    }
                }
            }
            is PaymentWarningDialog -> {
                fragment.apply {
                    // Title and message come straight from the filter, so the dialog text is set
                    // by whoever built the PaymentWarningDialog.
                    showCommonDialogForFragmentWithDefaults(
                        title = filter.title,
                        message = filter.message,
                        positiveButton = getString(R.string.dialog_ok_button),
                        requestKey = "ticket_purchase_payment_warning_close"
                    )
                    observeNavResult(R.id.ticketBuyingFragment, "ticket_purchase_payment_warning_close") { bundle ->
                    }
                }
            }
        }.exhaustive
    }

    /**
     * A null pair is ignored. A first element equal to "4" leads to the card_expire dialog, and
     * the applied coupon is cleared before that dialog is shown. Any other first element shows the
     * second element as the message.
     */
    private fun onPurchaseError(purchaseError: Pair<String?, String?>?) {
        purchaseError?.also {
            if (it.first == "4") {
                // The coupon is cleared as soon as this error arrives, not when the user answers
                // the dialog.
                fragment.ticketBuyingViewModel.clearAppliedCoupon()
                fragment.apply {
                    showCommonDialogForFragmentWithDefaults(
                        title = getString(R.string.dialog_ticket_purchase_card_expire_title),
                        message = getString(R.string.dialog_ticket_purchase_card_expire_message),
                        positiveButton = getString(R.string.dialog_ticket_purchase_card_expire_update_button),
                        negativeButton = getString(R.string.dialog_cancel_button),
                        requestKey = "ticket_purchases_fail_result"
                    )

                    observeNavResult(R.id.ticketBuyingFragment, "ticket_purchases_fail_result") { bundle ->
                    }
                }
            } else {
                // If the second element is null, no dialog is shown. Otherwise each newline
                // character is replaced by the two characters backslash and n before display, e.g.
                // "a\nb" becomes a\nb written out literally.
                it.second?.let { message ->
                    fragment.showCommonDialogForFragmentWithDefaults(
                        message = message.replace("\n", "\\n"),
                        positiveButton = fragment.getString(R.string.dialog_ok_button)
                    )
                }
            }
        }
    }

    /**
     * A redirect URL opens the web view, completion goes to the completion screen, and a failure
     * shows a dialog chosen by its message type.
     */
    private fun onPurchaseEvent(payPayEvent: PurchaseEvent) {
        when (payPayEvent) {
            is OpeningRedirectUrl -> {
                fragment.apply {
                    onDestinationReached(R.id.ticketBuyingFragment) {
                        TicketBuyingFragmentDirections.actionTicketBuyingFragmentToWebViewFragment(
                            payPayEvent.redirectUrl
                        )
                    }
                    // The view model is told the payment page is showing right after the web view
                    // navigation is requested.
                    ticketBuyingViewModel.showPaymentPage()
                }
            }

            is PurchaseCompletedEvent -> {
                fragment.navigateToPaymentCompleted()
            }

            is PurchaseFailed -> {
                // LastCancellationSuccess offers the my ticket screen, ProcessingState only
                // closes, and any other type gets the generic error title.
                when (payPayEvent.type) {
                    is LastCancellationSuccess -> {
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ma_purchase_confirmation),
                            message = payPayEvent.type.message,
                            positiveButton = fragment.getString(R.string.ma_check_my_ticket_screen),
                            requestKey = "ticket_purchase_confirm_my_ticket"
                        )
                        // Any result under this key navigates to my tickets; the bundle is not
                        // inspected, so the button pressed makes no difference.
                        fragment.observeNavResult(R.id.ticketBuyingFragment, "ticket_purchase_confirm_my_ticket") { bundle ->
                            fragment.onDestinationReached(R.id.ticketBuyingFragment) {
                                TicketBuyingFragmentDirections.actionTicketBuyingFragmentToMyTicketHostFragment(
                                    IS_FROM_CHANGE_TICKET_BUYING_INFO_TYPE_SCREEN
                                )
                            }
                        }
                    }

                    is ProcessingState -> {
                        // This dialog reuses the generic error close key, so the observer after
                        // the branch covers both it and the else case.
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ma_purchase_confirmation),
                            message = payPayEvent.type.message,
                            positiveButton = fragment.getString(R.string.ma_common_close),
                            requestKey = "ticket_purchase_payment_error_close"
                        )
                    }

                    else -> {
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ticket_buying_payment_service_normal_error_title),
                            message = payPayEvent.type.message,
                            positiveButton = fragment.getString(R.string.dialog_ok_button),
                            requestKey = "ticket_purchase_payment_error_close"
                        )
                    }
                }
                // Observes the shared close key after every failure type; the handler does nothing
                // with the result.
                fragment.observeNavResult(R.id.ticketBuyingFragment, "ticket_purchase_payment_error_close") { bundle ->
                }
            }
        }
    }

    /**
     * The first matching branch wins, and values of any other type, including null, are ignored.
     * The Pair cast cannot check element types at runtime, so every Pair reaches onPurchaseError.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is PaymentState -> onPaymentState(paymentState = value)
            is TicketAction -> onTicketAction(action = value)
            is Pair<*, *> -> onPurchaseError(purchaseError = value as? Pair<String?, String?>)
            is CampaignFilter -> onCampaignFilter(filter = value)
            is PurchaseEvent -> onPurchaseEvent(payPayEvent = value)
        }
    }
}
