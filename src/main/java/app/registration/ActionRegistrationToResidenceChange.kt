/*
 * Pairs the actionRegistrationToResidenceChange id returned by c() with a Bundle from b() that
 * holds the chosen residence country under "countryOfResidence".
 */
package app.registration

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.account.ResidenceCountries

data class ActionRegistrationToResidenceChange(
    val countryOfResidence: ResidenceCountries,
) : d8.d0_2 {
    override fun c(): Int = R.id.actionRegistrationToResidenceChange

    override fun b(): Bundle {
        return Bundle().apply {
            // The check is made on the ResidenceCountries class, not on the value, so every call
            // takes the same branch. Parcelable wins when both interfaces apply, and a type that
            // implements neither makes b() throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ResidenceCountries::class.java)) {
                val parcelable = countryOfResidence
                putParcelable("countryOfResidence", parcelable as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResidenceCountries::class.java)) {
                val serializable = countryOfResidence
                putSerializable("countryOfResidence", serializable as Serializable)
            } else {
                throw UnsupportedOperationException(ResidenceCountries::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
