/*
 * Describes the navigation action from the residence change screen to the additional agreement
 * screen, carrying an optional array of agreement countries.
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry

data class ActionResidenceChangeToAdditionalAgreement(
    val agreementCountries: Array<AgreementCountry>?,
) : NavDirections {
    @Suppress("ArrayInDataClass")
    public override val actionId: Int =
        R.id.actionResidenceChangeToAdditionalAgreement

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null array passes the nullable cast and is stored under the key as null, which
            // AdditionalAgreementFragmentArgs.fromBundle accepts because only a missing key makes
            // it throw.
            result.putParcelableArray(
                "agreementCountries",
                this.agreementCountries as Array<Parcelable>?
            )
            return result
        }
}
