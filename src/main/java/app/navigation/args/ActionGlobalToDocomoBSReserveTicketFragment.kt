/*
 * Holds one reservation id and hands it to the navigation action as its only argument.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/** The global action to a bike-share reservation's ticket (app.reserve.DocomoBSReserveTicketFragmentArgs). */
data class ActionGlobalToDocomoBSReserveTicketFragment(val reserveId: String) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToDocomoBSReserveTicketFragment

    /**
     * Rebuilt on each read, with the id under the key "reserveId".
     */
    override val arguments: Bundle
        get() = Bundle().apply { putString("reserveId", reserveId) }
}
