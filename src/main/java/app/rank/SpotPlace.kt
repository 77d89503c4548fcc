/*
 * Wraps a Places SDK Place so it can be parceled, and reads its id, name, address, phone, rating
 * and address components. The place's coordinates depend on whether it marks the current location.
 * In that case, when the stored residence country is OTHER, they are floored. The place and the
 * current-location marker are the only state, and both are written to the Parcel.
 */
package app.rank

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import app.galdebex.ParcelCreator
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlin.math.floor
import app.prefs.AppPrefs

class SpotPlace(
    private val place: Place,
    val isCurrentLocation: Boolean = false,
) : Parcelable, Favoritable2 {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotPlace> = ParcelCreator(9)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(place, flags)
        // The marker is written as an int after the place: 1 for true, 0 for false.
        dest.writeInt(if (isCurrentLocation) 1 else 0)
    }

    val id: String? get() = place.id

    val name: String? get() = place.displayName

    val address: String? get() = place.formattedAddress

    val latLng: LatLng? get() {
        return if (isCurrentLocation) {
            val latLng = place.location
            if (latLng != null) {
                // Outside the supported countries the current location is rounded down to two decimals.
                if (AppPrefs.getResidenceCountry() == ResidenceCountries.OTHER) {
                    // For example, 35.6789 becomes floor(3567.89)/100 = 35.67, and -139.761
                    // becomes floor(-13976.1)/100 = -139.77. Negative values therefore move away
                    // from zero.
                    LatLng(
                        floor(latLng.latitude * 100) / 100.0,
                        floor(latLng.longitude * 100) / 100.0
                    )
                } else {
                    latLng
                }
            } else {
                // A current-location place with no location gives null.
                null
            }
        } else {
            // Places that are not the current location return their location unchanged, whatever
            // the residence setting.
            place.location
        }
    }

    fun getPhoneNumber(): String? = place.internationalPhoneNumber

    fun getRating(): Double? = place.rating

    fun getAddressComponents(): AddressComponents? {
        return place.addressComponents
    }
}
