/*
 * Picks its reaction from the type it was built with: types 0 and 1 show a message built from a
 * ReplaceItem2 on the held view, and any other type opens the ticket screen for a ticket code
 * string, navigating from that view.
 */
package app.coupon.detail

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.ui7.FragmentMessages
import navigation.newTicketState
import ticket.ReplaceItem2

class ComposeCallback(
    private val view: ComposeView?,
    private val type: Int,
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (type) {
            // Types 0 and 1 run the same code, and both need a non-null view and a ReplaceItem2
            // argument.
            0 -> {
                val replaceItem = p1 as ReplaceItem2
                FragmentMessages.showViewMessage(
                    view!!,
                    replaceItem.url,
                    replaceItem.dialog,
                    replaceItem.link,
                    true,
                )
            }

            1 -> {
                val replaceItem = p1 as ReplaceItem2
                FragmentMessages.showViewMessage(
                    view!!,
                    replaceItem.url,
                    replaceItem.dialog,
                    replaceItem.link,
                    true,
                )
            }

            else -> {
                // Any other type expects a String, and a different argument type throws
                // ClassCastException at this cast.
                val ticketCd = p1 as String
                val directions = newTicketState(ticketCd, null)
                view!!.findNavController().navigate(directions)
            }
        }
    }
}
