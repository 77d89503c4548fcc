/*
 * Holds one map search history entry and makes it Parcelable by hand. writeToParcel writes the
 * seven fields in a fixed order, and the Parcel constructor reads them back in that same order, so
 * adding or moving a field means changing both.
 */
package app.search

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.ui7.TokyoTime

data class MapSearchHistory(
    val latLng: LatLng,
    val name: String,
    val date: String = TokyoTime.nowInTokyo().toString(),
    val placeId: String? = null,
    val mobPointCd: String? = null,
    val trsType: String? = null,
    val trsFacilityType: String? = null,

    ) : Parcelable {
    /**
     * A null latLng, name or date makes requireNotNull throw. The date is restored as read, so the
     * Tokyo-time default applies only to new entries.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readParcelable(LatLng::class.java.classLoader)),
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString()),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(latLng, flags)
        parcel.writeString(name)
        parcel.writeString(date)
        parcel.writeString(placeId)
        parcel.writeString(mobPointCd)
        parcel.writeString(trsType)
        parcel.writeString(trsFacilityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<MapSearchHistory> {
        override fun createFromParcel(parcel: Parcel): MapSearchHistory {
            return MapSearchHistory(parcel)
        }

        override fun newArray(size: Int): Array<MapSearchHistory?> {
            return arrayOfNulls(size)
        }
    }
}
