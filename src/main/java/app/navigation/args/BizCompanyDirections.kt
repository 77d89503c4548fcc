/*
 * Builds the move from the benefit detail deep link to the company's reserve ticket detail; each
 * read of arguments makes a new Bundle with the mobility, company and coordinates.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.BizCompany
import zallato.`fun`.myroute.data.entity.common.Mobility

/** The company's reserve ticket detail (ReserveTicketDetailFragmentArgs: mobility, bizCompany, lat, lng). */
data class BizCompanyDirections(
    val mobility: Mobility?,
    val bizCompany: BizCompany,
    val lat: String?,
    val lng: String?
) : NavDirections {
    override val actionId: Int get() = R.id.actionBenefitDetailDeepLinkFragmentToReserveTicketDetailFragment
    override val arguments: Bundle get() = Bundle().apply {
        putParcelable("mobility", mobility)
        // The company goes in as Serializable while the mobility goes as Parcelable, so whatever
        // reads the Bundle needs the matching getter for each.
        putSerializable("bizCompany", bizCompany)
        // The coordinates travel as nullable strings, not as numbers.
        putString("lat", lat)
        putString("lng", lng)
    }
}
