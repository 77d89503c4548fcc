/*
 * Builds the global action to cpUsingFragment with the ticket info and its mode; each read of
 * arguments makes a new Bundle.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class CpUsingDirections(
    val myTicketInfo: MyTicketInfo,
    val myTicketMode: MyTicketMode
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_cpUsingFragment
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("myTicketInfo", myTicketInfo)
        // The mode goes in as Serializable, the ticket info as Parcelable.
        putSerializable("myTicketMode", myTicketMode)
    }
}
