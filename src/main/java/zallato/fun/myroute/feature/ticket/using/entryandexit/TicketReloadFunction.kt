/*
 * Wraps onClickTicketReload as a no-argument callback bound to one view model instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TicketReloadFunction(model: EntryExitUsingTicketViewModel) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "onClickTicketReload",
    "onClickTicketReload()V",
    0
), Function0<Unit> {
    /**
     * Forwards each call to onClickTicketReload on the constructor's model.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).onClickTicketReload()
    }
}
