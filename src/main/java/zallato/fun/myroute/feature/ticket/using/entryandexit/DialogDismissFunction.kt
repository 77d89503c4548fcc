/*
 * Binds the view model's closeDialog into a no-argument callback.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DialogDismissFunction(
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
     * Calls the same closeDialog method as DialogCloseFunction and the other close wrappers.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).closeDialog()
    }
}
