/*
 * Wraps the view model's closeDialog as a no-argument callback tied to the view model given at
 * construction.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CloseDialogFunction(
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
     * Has the same effect as CancelCloseFunction.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).closeDialog()
    }
}
