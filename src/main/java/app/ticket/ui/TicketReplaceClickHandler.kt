/*
 * Handles a click on one of a ticket's two replaceable texts: kind 0 reads the service detail, and
 * any other kind reads the available area. Both branches record the ticket, fragment and view
 * first. They then pass the first replace entry's URL and dialog, along with the section's text,
 * to showFragmentMessage.
 */
package app.ticket.ui

import android.view.View
import app.ui7.AppContextHolder
import app.ui7.showFragmentMessage
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment

class TicketReplaceClickHandler(
   private val ticket: Ticket,
   private val fragment: TicketDetailFragment,
   private val kind: Int
) : (View) -> Unit {
   override operator fun invoke(view: View) {
      when (kind) {
         0 -> {
            val args = arrayOfNulls<Any>(3)
            args[0] = ticket
            args[1] = fragment
            args[2] = view
            AppContextHolder.record(args)
            val serviceDetail = ticket.serviceDetail
            // A null step or an empty replaceList yields a null url and dialog. The text is read
            // separately, so it can be present while both of them are null.
            val url = serviceDetail?.replaceList?.firstOrNull()?.url
            val dialog = serviceDetail?.replaceList?.firstOrNull()?.dialog
            val text = serviceDetail?.text
            showFragmentMessage(fragment, url, dialog, text)
         }
         else -> {
            val args = arrayOfNulls<Any>(3)
            args[0] = ticket
            args[1] = fragment
            args[2] = view
            AppContextHolder.record(args)
            val availableArea = ticket.availableArea
            val url = availableArea?.replaceList?.firstOrNull()?.url
            val dialog = availableArea?.replaceList?.firstOrNull()?.dialog
            val text = availableArea?.text
            showFragmentMessage(fragment, url, dialog, text)
         }
      }
   }
}
