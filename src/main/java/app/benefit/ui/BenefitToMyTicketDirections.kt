/*
 * Describes a navigation action from the benefit screen to the my-ticket screen. It carries one
 * MyTicketMode plus two fixed flags: isFromCouponInputFragment is always false and
 * isNavigationBottomBar is always true. Because the flags never vary, equality and hashing depend
 * only on myTicketMode.
 */
package app.benefit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode
import java.io.Serializable

class BenefitToMyTicketDirections(
    val myTicketMode: MyTicketMode,
) : NavDirections {
    override val actionId: Int = R.id.action_benefitFragment_to_myTicketFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each access, so callers never share one instance.
            val result = Bundle()
            result.putBoolean("isFromCouponInputFragment", false)
            result.putBoolean("isNavigationBottomBar", true)
            // The storage type is chosen from the interfaces MyTicketMode's class implements, with
            // Parcelable checked first; if it implements neither, no myTicketMode entry is
            // written.
            if (Parcelable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putParcelable("myTicketMode", myTicketMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MyTicketMode::class.java)) {
                result.putSerializable("myTicketMode", myTicketMode as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BenefitToMyTicketDirections) return false

        if (myTicketMode != other.myTicketMode) return false

        return true
    }

    override fun hashCode(): Int {
        // The constant flags are folded in first, then the mode, so equal modes always give equal
        // hashes, matching equals.
        var result = false.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + myTicketMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionBenefitFragmentToMyTicketFragment(isFromCouponInputFragment=false, isNavigationBottomBar=true, myTicketMode=$myTicketMode)"
    }
}
