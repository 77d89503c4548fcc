package app.ticket.ui

import android.view.View
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment

/** The ticket-in-use screen's service detail (kind 0) or available area (kind 1) button: its link's page opens. */
class ReplaceInfoClickAction(private val fragment: UsingTicketFragment, private val item: ReplaceInfo, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val url = item.replaceList.firstOrNull()?.url ?: return
        PrivacyPolicyClickListener(fragment, kind)(url, item.text.orEmpty())
    }
}
