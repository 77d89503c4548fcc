/*
 * Navigation action to the country code picker that puts the non-null Country array under
 * countryList; this type-checks only because Country is Parcelable.
 */
package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.Country

data class ActionGlobalToCountryCodeSelectFragment(
    val countryList: Array<Country>
) : NavDirections {
    override val actionId: Int = R.id.actionGlobalToCountryCodeSelectFragment
    override val arguments: Bundle get() = Bundle().apply {
        putParcelableArray("countryList", countryList)
    }
}
