/*
 * Wraps the view model's goToDisplayQrCode as a no-argument callback bound to one view model
 * instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DisplayQrCodeFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "goToDisplayQrCode",
    "goToDisplayQrCode()V",
    0
), Function0<Unit> {
    /**
     * Forwards to goToDisplayQrCode on the bound model with no arguments.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).goToDisplayQrCode()
    }
}
