/*
 * Holds fourteen nullable string fields describing a web-view entry so it can be passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel work as a pair: the
 * reader consumes strings by position in the exact order the writer emits them. Any field that is
 * added, removed or reordered must therefore change in both places at once.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import app.rank.AdMobDataContract

data class PersonalizeWebViewInfo(
    val webViewId: String?,
    val language: String?,
    val title: String?,
    val facilityName: String?,
    val thumbnailImgUrl: String?,
    val externalSiteUrl: String?,
    val lat: String?,
    val lng: String?,
    val distance: String?,
    val displayNo: String?,
    val createDatetime: String?,
    val updateDatetime: String?,
    val hashMyrouteId: String?,
    val transitionType: String?
) : Parcelable, AdMobDataContract {

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString gives it back as null, so missing values survive
        // the round trip.
        parcel.writeString(webViewId)
        parcel.writeString(language)
        parcel.writeString(title)
        parcel.writeString(facilityName)
        parcel.writeString(thumbnailImgUrl)
        parcel.writeString(externalSiteUrl)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(distance)
        parcel.writeString(displayNo)
        parcel.writeString(createDatetime)
        parcel.writeString(updateDatetime)
        parcel.writeString(hashMyrouteId)
        parcel.writeString(transitionType)
    }

    companion object CREATOR : Parcelable.Creator<PersonalizeWebViewInfo> {
        override fun createFromParcel(parcel: Parcel): PersonalizeWebViewInfo {
            // Arguments fill constructor parameters by position, so the fourteenth readString
            // becomes transitionType, the last value written.
            return PersonalizeWebViewInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework uses this to allocate arrays of this type, with every slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<PersonalizeWebViewInfo?> {
            return arrayOfNulls(size)
        }
    }
}
