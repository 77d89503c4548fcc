/*
 * Handles a list of selected terms for the terms-of-use sheet: an empty list does nothing,
 * otherwise the sheet is dismissed with the list. Kind 0 stops there. Any other kind also logs a
 * scan tap event with the ticket's ids, the view model's totals and the device id.
 */
package app.ticket.usage2

import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketTermsOfUseBottomSheetDialog
import app.analytics4.AnalyticsLogger
import app.prefs.CacheHolder
import app.prefs.AppPrefs

class TicketResultHandler(val dialog: TicketTermsOfUseBottomSheetDialog, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?): Unit {
        val terms = p0 as List<Any?>
        when (kind) {
            0 -> {
                if (terms.isNotEmpty()) {
                    TicketTermsOfUseBottomSheetDialog.dismissAndSendTerms(dialog, terms, 2)
                }
            }
            else -> {
                if (terms.isNotEmpty()) {
                    // The sheet is dismissed before the ids and totals are read for the event.
                    TicketTermsOfUseBottomSheetDialog.dismissAndSendTerms(dialog, terms, 2)
                    val screenId = dialog.ticketArgs.screenId
                    val ticketId = dialog.ticketArgs.ticket.cd
                    // A null plan id is logged as an empty string.
                    val planId = dialog.ticketArgs.planId ?: ""
                    val totalNum = dialog.sheetViewModel.getTotalNumList()
                    val lazyCache = AppPrefs.cache
                    val deviceId = CacheHolder.getDeviceId()
                    AnalyticsLogger.logDeviceEvent(
                        content = "tap_otoku_ticket_detail_scan",
                        screenId = screenId,
                        ticketId = ticketId.toString(),
                        planId = planId,
                        deviceId = deviceId,
                        totalNum = totalNum,
                    )
                }
            }
        }
    }
}
