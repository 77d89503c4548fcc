/*
 * Navigation directions from the coupon input screen to the my-ticket screen, carrying the chosen
 * MyTicketMode plus two flags that are always true.
 */
package app.ticket.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

class CouponInputToMyTicketAction(val myTicketMode: MyTicketMode) : NavDirections {

    override val arguments: Bundle
        get() {
            // A new bundle is built on every read of arguments.
            val bundle = Bundle()
            bundle.putBoolean("isFromCouponInputFragment", true)
            bundle.putBoolean("isNavigationBottomBar", true)
            // The check is on the class, not the instance: Parcelable wins if MyTicketMode
            // implements both, and if it implements neither, the mode is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                bundle.putParcelable("myTicketMode", myTicketMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                bundle.putSerializable("myTicketMode", myTicketMode as Serializable)
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.actionCouponInputFragmentToMyTicket

    override fun equals(other: Any?): Boolean {
        // Only the mode is compared, since both flags are true for every instance.
        val other = this === other || (other is CouponInputToMyTicketAction
                && myTicketMode == other.myTicketMode)
        return other
    }

    override fun hashCode(): Int {
        // Both constant flags are folded in, so equal modes always give equal hashes, matching
        // equals.
        return ((true.hashCode() * 31 + true.hashCode()) * 31
                + myTicketMode.hashCode())
    }

    override fun toString(): String {
        return "ActionCouponInputFragmentToMyTicket(isFromCouponInputFragment=true, isNavigationBottomBar=true, myTicketMode=$myTicketMode)"
    }
}
