/*
 * Builds the global action to the share reserve map: a type, a required mobility, the lending and
 * return times as text, and an optional facility id.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility

data class ActionGlobalToShareReserveMapFragment(
    val type: String,
    val mobility: Mobility,
    val lendingDateTime: String?,
    val returnDateTime: String?,
    val facilityId: String?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_shareReserveMapFragment
    /**
     * Builds a fresh Bundle on each read, and the three nullable strings are stored even when
     * null.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("type", type)
        putParcelable("mobility", mobility)
        putString("lendingDateTime", lendingDateTime)
        putString("returnDateTime", returnDateTime)
        putString("facilityId", facilityId)
    }
}
