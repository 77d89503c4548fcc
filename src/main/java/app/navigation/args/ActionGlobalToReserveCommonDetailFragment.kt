/*
 * Passes one optional mobility to the common reserve detail through a single Parcelable argument.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.Mobility

/** The common reserve detail's argument, as `app.reserve.ReserveCommonDetailFragmentArgs` reads it. */
data class ActionGlobalToReserveCommonDetailFragment(
    val mobilityItem: Mobility?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_reserveCommonDetailFragment
    /**
     * The property is mobilityItem but the key is "mobility", and a null item is stored as a null
     * entry.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("mobility", mobilityItem)
    }
}
