/*
 * Turns purchase events and payment states from the view model into navigation and dialogs on the
 * confirmation fragment. onEvent handles the purchase flow: completion goes to the complete
 * screen, failures pick a dialog by failure type, and a redirect URL opens a web view and then
 * resets the view model state. onPaymentState handles payment-check results the same way, adding a
 * retryable dialog for a waiting payment and a web view for the PayPay URL. Each navigation passes
 * the confirmation fragment's destination id to onDestinationReached together with an
 * ActionHandler that builds the direction. Dialogs carry string keys that observeNavResult can
 * listen on.
 */
package app.ticket.flow

import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragmentWithDefaults
import app.navigation.args.ActionGlobalToCompleteFragment
import app.ticket.usage2.ActionHandler
import app.ui8.observeNavResult
import com.google.android.gms.internal.measurement.PurchaseViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`24`.PriveLixConfirmationFragmentDirections
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType
import ticket.detail.Fail
import ticket.detail.Fail2
import ticket.detail.LastCancellationSuccess
import ticket.detail.NormalMessage
import ticket.detail.OpeningPayPayUrl
import ticket.detail.OpeningRedirectUrl
import ticket.detail.PaymentCompleted
import ticket.detail.PaymentState
import ticket.detail.PurchaseCompletedEvent
import ticket.detail.PurchaseEvent
import ticket.detail.ProcessingState
import ticket.detail.UnknownMessage
import ticket.detail.WaitingMessage

/**
 * paymentType is passed unchanged to the complete screen by both completion branches, so one
 * collector always reports a single completion type.
 */
class PurchaseStateCollector(
    private val fragment: PriveLixConfirmationFragment,
    private val viewModel: PurchaseViewModel,
    private val paymentType: PaymentCompletedType
) {
    suspend fun onEvent(item: PurchaseEvent) {
        when(item) {
            is PurchaseCompletedEvent -> {
                // The ActionHandler lambda builds ActionGlobalToCompleteFragment with paymentType.
                // The navigation itself is left to onDestinationReached with the confirmation
                // destination id.
                fragment.onDestinationReached(
                    R.id.priveLixConfirmationFragment,
                    action = ActionHandler {
                        ActionGlobalToCompleteFragment(completeType = paymentType)
                    }
                )
            }

            is Fail2 -> {
                // LastCancellationSuccess and ProcessingState both use the purchase confirmation
                // title. Any other type falls back to the normal payment error title with an OK
                // button.
                when (item.type) {
                    is LastCancellationSuccess -> {
                        // Its dismiss button leads toward the user's tickets, and its result is
                        // observed just below under the same key.
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ma_purchase_confirmation),
                            message = item.type.message,
                            dismissText = fragment.getString(R.string.ma_check_my_ticket_screen),
                            key = "ticket_purchase_confirm_my_ticket"
                        )
                        // The key string must match the one given to the dialog just above, so
                        // keep both in step if either is renamed. The result goes to a
                        // PurchaseConfirmationCallback that holds viewModel and fragment.
                        fragment.observeNavResult(
                            R.id.priveLixConfirmationFragment,
                            "ticket_purchase_confirm_my_ticket",
                            PurchaseConfirmationCallback(viewModel, fragment)
                        )
                    }
                    is ProcessingState -> {
                        // Shows only a close dialog and registers no result listener. It shares
                        // the generic error key with the fallback branch.
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ma_purchase_confirmation),
                            message = item.type.message,
                            dismissText = fragment.getString(R.string.ma_common_close),
                            key = "ticket_purchase_payment_error_close"
                        )
                    }
                    else -> {
                        // The key ticket_purchase_payment_error_close is also used by the
                        // ProcessingState dialog and by the NormalMessage and UnknownMessage
                        // dialogs, and nothing in this class observes it.
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ticket_buying_payment_service_normal_error_title),
                            message = item.type.message,
                            dismissText = fragment.getString(R.string.dialog_ok_button),
                            key = "ticket_purchase_payment_error_close"
                        )
                    }
                }
            }

            is OpeningRedirectUrl -> {
                // The web view opens with the back button, header, status bar padding and auth
                // token sending all turned off.
                fragment.onDestinationReached(
                    R.id.priveLixConfirmationFragment,
                    action = ActionHandler {
                        PriveLixConfirmationFragmentDirections.actionGlobalToWebViewFragment(
                            url = item.url,
                            showBackButton = false,
                            sendAuthToken = false,
                            showHeader = false,
                            addStatusBarPadding = false
                        )
                    }
                )
                // resetState runs only after onDestinationReached returns, so the view model is
                // cleared once navigation has been requested.
                viewModel.resetState()
            }
        }
    }


    /**
     * Receives PaymentState values, including the PaymentCompleted and Fail that
     * PurchaseRequestCollector.checkPayment emits, and maps them to navigation or dialogs.
     */
    suspend fun onPaymentState(item: PaymentState) {
        when(item) {
            is PaymentCompleted -> {
                // Unlike onEvent, this builds the completion direction through
                // PriveLixConfirmationFragmentDirections rather than the
                // ActionGlobalToCompleteFragment class, but it passes the same paymentType.
                fragment.onDestinationReached(
                    R.id.priveLixConfirmationFragment,
                    ActionHandler {
                        PriveLixConfirmationFragmentDirections
                            .actionGlobalToCompleteFragment(completeType = paymentType)
                    }
                )
            }
            is Fail -> {
                // Binding item.type to type lets each branch read message through a smart cast.
                // The original item is still kept for the retry callback.
                when(val type = item.type) {
                    is NormalMessage -> {
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ticket_buying_payment_service_normal_error_title),
                            message = type.message,
                            dismissText = fragment.getString(R.string.dialog_ok_button),
                            key = "ticket_purchase_payment_error_close"
                        )
                    }
                    is WaitingMessage -> {
                        // This is the only dialog here with a cancel button; its dismiss text
                        // offers to check the payment again.
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.ticket_buying_payment_service_waiting_error_title),
                            message = type.message,
                            dismissText = fragment.getString(R.string.ticket_buying_payment_service_check_retry),
                            cancelText = fragment.getString(R.string.dialog_cancel_button),
                            key = "ticket_purchase_paypay_retry"
                        )
                        // When a result arrives under the retry key, the whole Fail item is handed
                        // to retryCheckingPayment, and its WaitingMessage still carries orderNo.
                        fragment.observeNavResult(R.id.priveLixConfirmationFragment, "ticket_purchase_paypay_retry",
                            callback = {
                                viewModel.retryCheckingPayment(item)
                            })
                    }
                    is UnknownMessage -> {
                        // Unlike the other dialogs, no title argument is passed here.
                        fragment.showCommonDialogForFragmentWithDefaults(
                            message = type.message,
                            dismissText = fragment.getString(R.string.dialog_ok_button),
                            key = "ticket_purchase_payment_error_close"
                        )
                    }
                }
            }
            is OpeningPayPayUrl -> {
                // Uses the same web view options as the redirect branch in onEvent, but resetState
                // is not called afterwards.
                fragment.onDestinationReached(
                    R.id.priveLixConfirmationFragment,
                    ActionHandler {
                        PriveLixConfirmationFragmentDirections.actionGlobalToWebViewFragment(
                            url = item.url,
                            showBackButton = false,
                            sendAuthToken = false,
                            showHeader = false,
                            addStatusBarPadding = false
                        )
                    }
                )
            }
        }
    }
}
