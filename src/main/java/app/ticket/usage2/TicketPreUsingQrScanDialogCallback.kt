package app.ticket.usage2

import androidx.compose.runtime.Composer
import app.core2.EventSender
import app.core2.showCommonDialogForFragment
import app.itemui.TicketPopup
import app.navigation.args.ActionJaltaVikToWebFragment
import app.ticket5.TicketActivationResult
import app.ui7.TicketErrorMessages
import app.ui8.setNavResultOnEntry
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketPreUsingQrScanDialog

/**
 * Two-argument callbacks of [TicketPreUsingQrScanDialog], chosen by [kind]:
 * 0 renders the dialog content, 1 opens a link page, any other value handles the activation result.
 */
class TicketPreUsingQrScanDialogCallback(
    @JvmField val dialog: TicketPreUsingQrScanDialog,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Low two bits equal to 2 mean no argument changed, so the body may be skipped.
                // For example, changed = 6 gives 6 and 3 = 2.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val popup = dialog.args.ticketPreScanQrPopup
                    val displayInfoList = dialog.args.ticketDisplayInfoList.toList()
                    // Each callback is remembered and only recreated when the dialog instance changes.
                    val useChanged = composer.changedInstance(dialog)
                    var onUse = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Composer.Empty marks a slot with nothing stored yet, so the first
                    // composition always creates the callback.
                    if (useChanged || onUse === empty) {
                        onUse = TicketPreUsingQrScanDialogActionCallback(dialog, 0)
                        composer.updateRememberedValue(onUse)
                    }
                    val linkChanged = composer.changedInstance(dialog)
                    var onLink = composer.rememberedValue()
                    if (linkChanged || onLink === empty) {
                        onLink = TicketPreUsingQrScanDialogCallback(dialog, 1)
                        composer.updateRememberedValue(onLink)
                    }
                    val closeChanged = composer.changedInstance(dialog)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose === empty) {
                        onClose = TicketPreUsingQrScanDialogActionCallback(dialog, 1)
                        composer.updateRememberedValue(onClose)
                    }
                    // The three remembered values are read from consecutive slots, so their order
                    // must stay the same on every composition.
                    TicketPopup(
                        null,
                        popup,
                        displayInfoList,
                        onUse as () -> Unit,
                        onLink as (String, String) -> Unit,
                        onClose as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val link = p1 as String
                val title = p2 as String
                val directions = ActionJaltaVikToWebFragment(link, title)
                // The link and title are the two arguments TicketPopup passes to its link
                // callback.
                EventSender.navController(dialog).navigate(directions)
            }
            else -> {
                val result = p1 as TicketActivationResult
                val activatedOwnKeyList = p2 as List<*>
                // On success, the activated keys are set as the navigation result under this key
                // before the dialog closes. On failure, the dialog stays open behind an error
                // dialog.
                if (result.isSuccess) {
                    setNavResultOnEntry(EventSender.navController(dialog), "TICKET_PRE_USING_QR_SCAN_DIALOG", activatedOwnKeyList)
                    dialog.dismiss()
                } else {
                    val message = TicketErrorMessages.messageOf(result)
                    // A null message from messageOf is passed through as null.
                    dialog.showCommonDialogForFragment(
                        // Line breaks are passed on as literal "\n" sequences.
                        message = if (message != null) message.replace("\n", "\\n") else null,
                        positiveText = dialog.getString(R.string.dialog_ok_button),
                        themeResId = R.style.Theme_Myroute_Dialog_CommonAlert
                    )
                }
            }
        }
        return Unit
    }
}
