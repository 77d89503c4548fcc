/*
 * Builds the global action to the my-ticket screen, with a bottom-bar flag and a display mode.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class ActionGlobalMyTicketFragment(
    val isNavigationBottomBar: Boolean,
    val myTicketMode: MyTicketMode
) : NavDirections {
    override val actionId: Int = R.id.action_global_myTicketFragment
    override val arguments: Bundle get() = Bundle().apply {
        // This key is not a constructor argument, so every instance sends it as false.
        putBoolean("isFromCouponInputFragment", false)
        putBoolean("isNavigationBottomBar", isNavigationBottomBar)
        putSerializable("myTicketMode", myTicketMode)
    }
}
