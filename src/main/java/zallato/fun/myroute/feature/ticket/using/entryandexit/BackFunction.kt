/*
 * Wraps the view model's back method as a no-argument callback bound to one view model.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BackFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "back",
    "back()V",
    0
), Function0<Unit> {
    /**
     * Calls the same target method as BackButtonFunction.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).back()
    }
}
