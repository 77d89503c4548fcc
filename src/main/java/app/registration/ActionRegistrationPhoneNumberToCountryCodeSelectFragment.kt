/*
 * Describes the navigation action from the phone-number registration screen to country-code
 * selection, handing over the full country list that the destination reads under the key
 * "countryList".
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.value.Country

data class ActionRegistrationPhoneNumberToCountryCodeSelectFragment(
    val countryList: Array<Country>,
) : NavDirections {
    @Suppress("ArrayInDataClass")
    public override val actionId: Int =
        R.id.actionRegistrationPhoneNumberToCountryCodeSelectFragment

    /**
     * Each read of arguments builds a new Bundle, and the unchecked cast lets the Country array go
     * to putParcelableArray.
     */
    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putParcelableArray(
                "countryList",
                this.countryList as Array<Parcelable>
            )
            return result
        }
}
