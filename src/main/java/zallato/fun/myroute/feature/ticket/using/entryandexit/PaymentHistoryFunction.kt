/*
 * Wraps onPaymentHistoryClick as a no-argument callback bound to the view model passed in.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PaymentHistoryFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onPaymentHistoryClick",
    "onPaymentHistoryClick()V",
    0
), Function0<Unit> {
    /**
     * The cast succeeds because the constructor only accepts that view model type.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).onPaymentHistoryClick()
    }
}
