/*
 * Holds an optional latitude and longitude pair and writes it to a Parcel, putting an int marker
 * before each value so that a null coordinate differs from a real one.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class LocationOutput2(
    val latitude: Float?,
    val longitude: Float?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationOutput2> = BenefitParcelCreator(22)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val lat = latitude
        // Null writes only the 0 marker and no float; for example, (35.6, null) writes 1, 35.6, 0.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(lat)
        }
        val lon = longitude
        if (lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(lon)
        }
    }

    override fun toString(): String {
        return "LocationOutput(latitude=" + latitude + ", longitude=" + longitude + ")"
    }
}
