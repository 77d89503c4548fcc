/*
 * Navigation directions for the route-detail-to-ticket-list action. The only argument is the
 * ticket id array, stored under the key "ticketIdList".
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavDirections
import java.util.Arrays
import jp.co.toyota.myroute.R

class RouteDetailToTicketListAction(@JvmField val ticketIdList: IntArray) : NavDirections {
    override val arguments: Bundle
        get() {
            // A new Bundle is built every time arguments is read.
            val bundle = Bundle()
            bundle.putIntArray("ticketIdList", ticketIdList)
            return bundle
        }

    override val actionId: Int
        get() {
            return R.id.action_routeDetailFragment_to_routeTicketListFragment
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RouteDetailToTicketListAction) {
            return false
        }
        if (this.ticketIdList != other.ticketIdList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Hashes the array contents. For example, [1, 2] gives 31*(31*1+1)+2 = 994.
        return Arrays.hashCode(this.ticketIdList)
    }

    override fun toString(): String {
        return "ActionRouteDetailFragmentToRouteTicketListFragment(ticketIdList=" + Arrays.toString(ticketIdList) + ")"
    }
}
