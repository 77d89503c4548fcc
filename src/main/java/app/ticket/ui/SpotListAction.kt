package app.ticket.ui

import android.view.View
import app.navigation.args.ActionGlobalToSpotCheckFragment
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.view.fragment.benefit.myticket.UsingTicketFragment

/**
 * The ticket-in-use screen's "view on a map" of its spots: the spot check opens with the spots that have a location
 * (app/ui/compose4/InvokeDispatcher.kt's last kind, moved here as it stood).
 */
class SpotListAction(private val kind: Int, private val fragment: UsingTicketFragment, private val list: List<DalvoNiaItem>) : (View?) -> Unit {
    override fun invoke(view: View?) {
            // Spots without a location are dropped, so the array may be empty.
            val items = list.filter { it.location != null }.toTypedArray()
            fragment.navigate(ActionGlobalToSpotCheckFragment(items, null))
    }
}
