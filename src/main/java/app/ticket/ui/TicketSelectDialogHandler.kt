/*
 * Handles results from the ticket select bottom sheet, with variant choosing how the argument is
 * read. Variant 0 treats it as an AlertButton and closes the sheet only on Negative. Any other
 * variant treats it as a SelectEvent: selected tickets are handed back as a navigation result
 * before the sheet closes, while duplicate-purchase and limit events open common alert dialogs.
 * The argument is cast without a check, so a value of the wrong type throws ClassCastException.
 */
package app.ticket.ui

import androidx.navigation.fragment.findNavController
import app.core2.showCommonDialogForFragment
import app.core2.showCommonDialogForFragmentWithDefaults
import app.dialogs.AlertButton
import app.ui8.setNavResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketSelectBottomSheetDialog
import ticket.detail.ReturnSelectedTickets
import ticket.detail.SelectEvent
import ticket.detail.ShowLimitDialog
import ticket.detail.ShowPurchasedDialog

class TicketSelectDialogHandler(
    val dialog: TicketSelectBottomSheetDialog,
    val variant: Int
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (variant) {
            0 -> {
                if ((p as AlertButton) == AlertButton.Negative) {
                    dialog.findNavController().navigateUp()
                }
            }
            else -> {
                val ev = p as SelectEvent
                when (ev) {
                    is ReturnSelectedTickets -> {
                        // The result is stored under select_purchase_ticket before navigateUp
                        // runs, so it is already set when the sheet is popped.
                        dialog.setNavResult("select_purchase_ticket", ev.items)
                        dialog.findNavController().navigateUp()
                    }
                    is ShowPurchasedDialog -> {
                        // A null title or message from the event falls back to the
                        // duplicated-ticket strings.
                        val title = ev.title ?: dialog.getString(R.string.select_ticket_dialog_duplicated_title)
                        val message = ev.message ?: dialog.getString(R.string.select_ticket_dialog_duplicated_message)
                        val cancelText = dialog.getString(R.string.dialog_cancel_button)
                        dialog.showCommonDialogForFragment(
                            title,
                            message,
                            dialog.getString(R.string.dialog_ok_button),
                            cancelText,
                            R.style.Theme_Myroute_Dialog_CommonAlert,
                            "alert_ticket_purchase_result"
                        )
                    }
                    is ShowLimitDialog -> {
                        // Each line break becomes the two characters backslash and n before the
                        // text is passed on.
                        val t = ev.title.replace("\n", "\\n")
                        val m = ev.message.replace("\n", "\\n")
                        val okText = dialog.getString(R.string.dialog_ok_button)
                        showCommonDialogForFragmentWithDefaults(
                            dialog,
                            t,
                            m,
                            null,
                            okText,
                            R.style.Theme_Myroute_Dialog_DeletionAlert,
                            "alert_ticket_limit_count_result",
                            4
                        )
                    }
                }
            }
        }
    }
}
