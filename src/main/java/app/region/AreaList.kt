/*
 * A Parcelable area record made of a code, a name and an optional latitude and longitude. All four
 * are written and read as nullable strings in one fixed order.
 */
package app.region

import android.os.Parcel
import android.os.Parcelable

data class AreaList(
    val areaCode: String?,
    val areaName: String?,
    val areaLat: String? = null,
    val areaLng: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. If the two orders differ,
     * values shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(areaCode)
        dest.writeString(areaName)
        dest.writeString(areaLat)
        dest.writeString(areaLng)
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR is the static field the Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<AreaList> {
        override fun createFromParcel(parcel: Parcel): AreaList {
            return AreaList(parcel)
        }

        override fun newArray(size: Int): Array<AreaList?> {
            return arrayOfNulls(size)
        }
    }
}
