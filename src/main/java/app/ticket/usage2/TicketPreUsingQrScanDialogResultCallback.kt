/*
 * Handles one-argument results of the scan dialog by kind. Kind 0 expects a pair of QR text and
 * owned keys and starts activation. Other kinds expect the activated key list and, when it is
 * non-empty, store it as the navigation result and close the dialog.
 */
package app.ticket.usage2

import app.core2.EventSender
import app.ui8.setNavResultOnEntry
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanDialog

/**
 * One-argument callbacks of [TicketPreUsingQrScanDialog], chosen by [kind]:
 * 0 starts the ticket activation for a scanned QR code, any other value returns the activated keys.
 */
class TicketPreUsingQrScanDialogResultCallback(
    @JvmField val dialog: TicketPreUsingQrScanDialog,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = p1 as Pair<*, *>
                val qrCodeInfo = result.first
                val ownKeyList = result.second
                // Example: ("", keys) and ("code", an empty list) both do nothing, so no
                // activation starts.
                if ((qrCodeInfo as CharSequence).length > 0 && !(ownKeyList as Collection<*>).isEmpty()) {
                    // The completion goes to a kind-2 TicketPreUsingQrScanDialogCallback, which
                    // handles both success and failure.
                    dialog.viewModel.activateTicket(
                        qrCodeInfo as String,
                        ownKeyList as List<*>,
                        TicketPreUsingQrScanDialogCallback(dialog, 2)
                    )
                }
            }
            else -> {
                val result = p1 as List<*>
                // An empty list neither sets a result nor closes the dialog.
                if (!result.isEmpty()) {
                    EventSender.navController(dialog).setNavResultOnEntry("TICKET_PRE_USING_QR_SCAN_DIALOG", result)
                    dialog.dismiss()
                }
            }
        }
        return Unit
    }
}
