/*
 * Builds the global action to the using-ticket screen: each read of arguments makes a new Bundle
 * with the ticket info, terms, catalog entry, usage detail and mode.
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

/** The using-ticket screen's arguments, as `app.ticket.ui.UsingTicketFragmentArgs` reads them. */
data class UsingTicketDirections(
    val myTicketInfo: MyTicketInfo?,
    val termsOfUse: TicketTermsOfUse?,
    val catalogInfo: TicketCatalogInfo?,
    val usingTicketDetail: UsingTicketDetail?,
    val myTicketMode: MyTicketMode
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_usingTicketFragment
    override val arguments: Bundle get() = Bundle().apply {
        // Any of these four parcelables may be null; a null is still stored under its key.
        putParcelable("myTicketInfo", myTicketInfo)
        putParcelable("termsOfUse", termsOfUse)
        putParcelable("catalogInfo", catalogInfo)
        putParcelable("usingTicketDetail", usingTicketDetail)
        // isActivated is no field of this class, so every navigation through these directions
        // passes false.
        putBoolean("isActivated", false)
        // The mode is the one non-null argument and goes in as Serializable.
        putSerializable("myTicketMode", myTicketMode)
    }
}
