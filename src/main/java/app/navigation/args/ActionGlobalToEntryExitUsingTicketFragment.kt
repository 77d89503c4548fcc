/*
 * Packs the entry/exit ticket screen's five arguments: the owned ticket, its catalog entry, its
 * terms and its in-use detail, all nullable, plus a required mode.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

/** The entry/exit ticket screen's arguments, as `app.ticket.events.EntryExitUsingTicketFragmentArgs` reads them. */
data class ActionGlobalToEntryExitUsingTicketFragment(
    val myTicket: MyTicketInfo?,
    val ticketCatalog: TicketCatalogInfo?,
    val termsOfUse: TicketTermsOfUse?,
    val usedTicket: UsingTicketDetail?,
    val myTicketMode: MyTicketMode
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_entryExitUsingTicketFragment
    /**
     * Three keys differ from their property names: myTicket goes under "myTicketInfo",
     * ticketCatalog under "catalogInfo" and usedTicket under "usingTicketDetail", so a key must
     * change together with whatever reads it. Nulls are stored as null entries.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("myTicketInfo", myTicket)
        putParcelable("termsOfUse", termsOfUse)
        putParcelable("catalogInfo", ticketCatalog)
        putSerializable("myTicketMode", myTicketMode)
        putParcelable("usingTicketDetail", usedTicket)
    }
}
