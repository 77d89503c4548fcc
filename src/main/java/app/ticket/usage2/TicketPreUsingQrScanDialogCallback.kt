/*
 * Dispatches two untyped arguments by kind and returns Unit.
 * TicketPreUsingQrScanDialogResultCallback creates it with kind 2 as the completion of
 * viewModel.activateTicket, which lands in the else branch; kind 1 instead expects a link and a
 * title. The arguments are cast without checks, so a caller that passes other types gets
 * ClassCastException.
 */
package app.ticket.usage2

import app.core2.EventSender
import app.core2.showCommonDialogForFragment
import app.navigation.args.ActionJaltaVikToWebFragment
import app.ticket5.TicketActivationResult
import app.ui7.TicketErrorMessages
import app.ui8.setNavResultOnEntry
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanDialog

/**
 * Two-argument callbacks of [TicketPreUsingQrScanDialog], chosen by [kind]:
 * 1 opens a link page, any other value handles the activation result.
 */
class TicketPreUsingQrScanDialogCallback(
    @JvmField val dialog: TicketPreUsingQrScanDialog,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val link = p1 as String
                val title = p2 as String
                val directions = ActionJaltaVikToWebFragment(link, title)
                EventSender.navController(dialog).navigate(directions)
            }
            else -> {
                val result = p1 as TicketActivationResult
                // List<*> avoids an unchecked element cast, and the keys are passed on as they
                // are.
                val activatedOwnKeyList = p2 as List<*>
                if (result.isSuccess) {
                    // This result key matches the one the result callback uses, so a receiver
                    // reads a single key for both paths.
                    EventSender.navController(dialog).setNavResultOnEntry("TICKET_PRE_USING_QR_SCAN_DIALOG", activatedOwnKeyList)
                    // Dismiss comes after the result is stored; on failure the dialog stays open
                    // behind the alert.
                    dialog.dismiss()
                } else {
                    val message = TicketErrorMessages.messageOf(result)
                    // A null message from messageOf shows an empty one.
                    dialog.showCommonDialogForFragment(
                        // Line breaks are passed on as literal "\n" sequences.
                        message = message?.replace("\n", "\\n").orEmpty(),
                        positiveButton = dialog.getString(R.string.dialog_ok_button),
                        themeResId = R.style.Theme_Myroute_Dialog_CommonAlert
                    )
                }
            }
        }
        return Unit
    }
}
