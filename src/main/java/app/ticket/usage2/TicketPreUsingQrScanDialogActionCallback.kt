package app.ticket.usage2

import androidx.navigation.NavDirections
import app.core2.EventSender
import app.navigation.args.ActionGlobalToCatalogTicketFragment
import app.navigation.args.ActionGlobalToTermsOfUseQrCodeReadDialog
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanDialog

/**
 * No-argument callbacks of [TicketPreUsingQrScanDialog], chosen by [kind]:
 * 0 moves on to the ticket usage screen, any other value closes the dialog.
 */
class TicketPreUsingQrScanDialogActionCallback(
    @JvmField val dialog: TicketPreUsingQrScanDialog,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val directions: NavDirections
                // Catalog tickets go to the catalog ticket screen. Other tickets open the
                // terms-of-use QR read dialog with the same ticket code and keys.
                if (dialog.args.isFromCatalogTicket) {
                    // This version's catalog ticket screen takes the ticket mode alone.
                    directions = ActionGlobalToCatalogTicketFragment(null, null, dialog.args.myTicketMode)
                } else {
                    directions = ActionGlobalToTermsOfUseQrCodeReadDialog(dialog.args.ticketCd, dialog.args.ticketKeyList)
                }
                EventSender.navController(dialog).navigate(directions)
            }
            else -> dialog.dismiss()
        }
        return Unit
    }
}
