package com.google.android.gms.internal.measurement

import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import app.bicycle.FailedStatus
import app.bicycle.LoadingState
import app.bicycle.UnknownStatus
import app.bicycle.WaitingPaymentStatus
import app.core2.onDestinationReached
import app.core2.showCommonDialogForFragmentWithDefaults
import app.navigation.args.ActionGlobalToCompleteFragment
import app.ticket.data2.TicketPurchaser
import app.ticket.data2.TicketPurchaserV2
import app.ticket8.PopupPreferences
import app.ticket8.TicketRepository
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ticket.detail.Fail
import ticket.detail.Fail2
import ticket.detail.NormalMessage
import ticket.detail.OpeningPayPayUrl
import ticket.detail.OpeningRedirectUrl
import ticket.detail.PaymentCompleted
import ticket.detail.PaymentEventIdle
import ticket.detail.PaymentUiIdle
import ticket.detail.PurchaseCompletedEvent
import ticket.detail.UnknownMessage
import ticket.detail.WaitingMessage
import zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation.PriveLixConfirmationFragment
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

/**
 * The commuter pass purchase's payment state (app.galdebex.ui.GaldeBexViewModel's paymentStateHolder, under its
 * renamed name): the view model's scope (d) and loading flag (e), the review popup's count (i), the ticket server (v),
 * the card and PayPay purchases (w, H) and the two state flows that the purchase writes (L, read as M: the card
 * purchase's outcome; Q, read as X: the PayPay purchase's), which the confirmation screen turns into its next screen.
 */
class hf_2 {
    lateinit var d: CoroutineScope
    lateinit var e: (Boolean) -> Unit
    lateinit var i: PopupPreferences
    lateinit var v: TicketRepository
    lateinit var w: TicketPurchaser
    lateinit var H: TicketPurchaserV2
    lateinit var L: MutableStateFlow<*>
    lateinit var M: StateFlow<*>
    lateinit var Q: MutableStateFlow<*>
    lateinit var X: StateFlow<*>

    @Suppress("UNCHECKED_CAST")
    private fun emit(flow: MutableStateFlow<*>, value: Any) {
        (flow as MutableStateFlow<Any>).value = value
    }

    /** Turns each outcome of both flows into the confirmation's next step while the screen is started. */
    internal suspend fun observePaymentCompleted(fragment: PriveLixConfirmationFragment, paymentCompletedType: PaymentCompletedType) = coroutineScope {
        for (flow in listOf(M, X)) launch { flow.collect { onOutcome(fragment, paymentCompletedType, it) } }
    }

    private fun onOutcome(fragment: PriveLixConfirmationFragment, type: PaymentCompletedType, outcome: Any?) {
        when (outcome) {
            PurchaseCompletedEvent, PaymentCompleted -> fragment.onDestinationReached(R.id.priveLixConfirmationFragment) {
                it.navigate(ActionGlobalToCompleteFragment(type, null, null, null, false))
            }
            is OpeningRedirectUrl -> openPaymentService(fragment, R.id.ticket3dsWebViewFragment, outcome.startUrl, outcome.orderNo)
            is OpeningPayPayUrl -> openPaymentService(fragment, R.id.ticketBuyingPaymentCheckDialog, outcome.startUrl, outcome.orderNo)
            is Fail2 -> showError(fragment, outcome.type.message)
            is Fail -> showError(fragment, when (val message = outcome.type) {
                is NormalMessage -> message.message
                is WaitingMessage -> message.message
                is UnknownMessage -> message.message
                else -> ""
            })
            else -> return
        }
        notifyPaymentCanceled()
    }

    /** The payment service's screen of the nav_ticket graph (its 3-D Secure page or its payment check) for the order. */
    private fun openPaymentService(fragment: PriveLixConfirmationFragment, start: Int, startUrl: String, orderNo: String?) =
        fragment.onDestinationReached(R.id.priveLixConfirmationFragment) { navController ->
            (navController.graph.findNode(R.id.nav_ticket) as NavGraph).setStartDestination(start)
            navController.navigate(R.id.nav_ticket, bundleOf("startUrl" to startUrl, "orderNo" to orderNo))
        }

    private fun showError(fragment: PriveLixConfirmationFragment, message: String) = showCommonDialogForFragmentWithDefaults(
        fragment, fragment.getString(R.string.ticket_buying_payment_service_normal_error_title),
        message.ifEmpty { fragment.getString(R.string.ticket_buying_payment_service_normal_error_content) },
        fragment.getString(R.string.dialog_ok_button), null, null, "ticket_purchase_payment_error_close", 8 or 16,
    )

    /** Both flows back to idle, so that nothing is handled twice. */
    fun notifyPaymentCanceled() {
        emit(L, PaymentUiIdle)
        emit(Q, PaymentEventIdle)
    }

    fun onPaymentErrorClosed() = notifyPaymentCanceled()

    /** A payment's outcome handed in from outside the purchase (the payment service's page). */
    fun sendEvent(event: Any) = emit(Q, event)

    /** The PayPay payment's check: paid (the review popup counts it), refused, still waiting or unknown. */
    fun checkPayPayPaymentResult(orderNo: String) {
        d.launch {
            e(true)
            try {
                val result = v.checkPaymentResult(orderNo)
                emit(L, when (val status = result.status) {
                    is LoadingState -> PaymentCompleted.also { i.incrementTicketPurchaseCount() }
                    is FailedStatus -> Fail(NormalMessage(status.message))
                    is WaitingPaymentStatus -> Fail(WaitingMessage(status.message, orderNo))
                    is UnknownStatus -> Fail(UnknownMessage(status.message))
                    else -> Fail(UnknownMessage(""))
                })
            } finally {
                e(false)
            }
        }
    }

    companion object {
        /** A card purchase that the payment service took without its page: its payment is checked at once. */
        fun d(holder: hf_2, orderNo: String) = holder.checkPayPayPaymentResult(orderNo)
    }
}
