package ticket.catalog.adapter

import android.view.View
import app.ui7.AppContextHolder

/**
 * The catalog list's ticket row tapped: the ticket opens with its detail as the list holds it
 * (app/fragment/handler/ScreenClickHandler.kt's kind 9, moved here as it stood).
 */
class TicketRowClickListener(private val target: TicketListAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
                AppContextHolder.trackClick(target as TicketListAdapter, v)
                val adapter = target as TicketListAdapter
                // Passes the adapter's ticketDetail as it stands at click time.
                adapter.ticketDisplayCallback.invoke(adapter.ticketDetail)
    }
}
