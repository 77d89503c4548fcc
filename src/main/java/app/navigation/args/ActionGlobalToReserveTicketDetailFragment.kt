/*
 * Bundles a share company's reserve detail arguments: an optional mobility, the required company,
 * and a position given as two optional strings.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility

/** A share company's reserve detail arguments, as `app.reserve.ReserveTicketDetailFragmentArgs` reads them. */
data class ActionGlobalToReserveTicketDetailFragment(
    val mobility: Mobility?,
    val bizCompany: BizCompany,
    val lat: String?,
    val lng: String?
) : NavDirections {
    override val actionId: Int = R.id.action_global_to_reserveTicketDetailFragment
    /**
     * bizCompany goes in as a Serializable and mobility as a Parcelable; lat and lng stay unparsed
     * text and may be null entries.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("mobility", mobility)
        putSerializable("bizCompany", bizCompany)
        putString("lat", lat)
        putString("lng", lng)
    }
}
