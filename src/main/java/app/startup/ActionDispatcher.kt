package app.startup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.core2.onDestinationReached
import app.editor.SelectedContentsAdapter
import app.ticket.nav.TicketNavigation
import app.ixsavan.ActionInvoker
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.initial.InitialFragment
import zallato.`fun`.myroute.feature.ticket.paymentlCheck.TicketBuyingPaymentCheckDialog
import ticket.payment.PaymentCheckToServiceOpeningDirections
import ticket.payment.TicketBuyingPaymentCheckDialogArgs

// One dispatcher shared by many small callbacks; `kind` selects the action run on `target`.
class ActionDispatcher(
    val target: Any,
    val kind: Int,
) : () -> Any?
{
    /**
     * Each kind either runs a side effect and returns Unit, or returns a value the caller uses
     * (10, 11, 15). The kinds that can't compile this session stand in the actions named for them
     * (TicketHandlerAction, FragmentScreenAction, ViewModelFactoryProducer, LibraryInitializer,
     * SectionResetAction).
     */
    override fun invoke(): Any?
    {
        return when (kind) {
            0 ->
            {
                (target as InitialFragment).viewModel.resetInitialAction()
                Unit
            }
            10 ->
            {
                (target as Array<*>).iterator()
            }
            11 ->
            {
                (target as Iterable<*>).iterator()
            }
            15 -> target
            18 ->
            {
                // A swipe across the selected contents' pages stops their auto-advance.
                (target as SelectedContentsAdapter).timer?.cancel()
                Unit
            }
            20 ->
            {
                val target8 = target as TicketBuyingPaymentCheckDialog
                val orThrow = target8.viewModel
                // Both values come from the same dialog args object.
                val startUrl = (orThrow.value as TicketBuyingPaymentCheckDialogArgs).startUrl
                val orderNo = (orThrow.value as TicketBuyingPaymentCheckDialogArgs).orderNo
                val destination = PaymentCheckToServiceOpeningDirections(orderNo)
                // Navigation is requested before the browser launch, so it still happens when no
                // app can open the URL.
                target8.onDestinationReached(R.id.ticketBuyingPaymentCheckDialog, TicketNavigation(destination, 15))
                try {
                    val uri = Uri.parse(startUrl)
                    // Opens startUrl in whatever app handles ACTION_VIEW for it.
                    target8.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                    // No app handles the URL; this is recorded and the dialog does not crash.
                    com.google.firebase.perf.metrics.h_2.k()
                }
                Unit
            }
            27 ->
            {
                (target as ActionInvoker).invoke()
                Unit
            }
            28 ->
            {
                (target as ActionInvoker).invoke()
                Unit
            }
            else ->
            {
                (target as ActionInvoker).invoke()
                Unit
            }
        }
    }
}
