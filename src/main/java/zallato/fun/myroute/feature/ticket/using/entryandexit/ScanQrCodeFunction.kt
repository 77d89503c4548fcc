/*
 * Wraps goToScanQrCode as a no-argument callback bound to one view model instance.
 */
package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScanQrCodeFunction(
    model: EntryExitUsingTicketViewModel
) : FunctionReferenceImpl(
    0,
    model,
    EntryExitUsingTicketViewModel::class.java,
    "goToScanQrCode",
    "goToScanQrCode()V",
    0
), Function0<Unit> {
    /**
     * Forwards each call to goToScanQrCode on the model given at construction.
     */
    override fun invoke() {
        (receiver as EntryExitUsingTicketViewModel).goToScanQrCode()
    }
}
