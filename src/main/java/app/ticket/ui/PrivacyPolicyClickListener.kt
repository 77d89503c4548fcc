package app.ticket.ui

import app.core2.EventSender
import app.mapimage.MapHelpers
import androidx.fragment.app.Fragment

/**
 * A link of the ticket-in-use or catalog ticket screen tapped (a privacy policy's, or a service or area button's): its
 * page opens in the app's web screen with its text as the title (app/dispatch4/ActionRunner.kt's kind 15, moved here as
 * it stood).
 */
class PrivacyPolicyClickListener(private val fragment: Fragment, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
                val url = p1
                val description1 = p2
                val usingTicketFragment = fragment
                val directions0 = MapHelpers.newActionItem(url, description1)
                EventSender.navControllerOf(usingTicketFragment).navigate(directions0)
    }
}
