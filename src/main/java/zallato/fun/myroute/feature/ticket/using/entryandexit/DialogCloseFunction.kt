/*
 * Binds closeDialog of one view model into a no-argument callback.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DialogCloseFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "closeDialog",
    "closeDialog()V",
    0
), Function0<Unit> {
    /**
     * The cast holds because receiver is the model passed to the constructor, and the target
     * matches CloseDialogFunction.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).closeDialog()
    }
}
