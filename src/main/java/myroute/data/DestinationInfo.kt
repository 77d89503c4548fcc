package myroute.data

import android.os.Parcel
import android.os.Parcelable

/** One direction that a station's line runs in: its id, its name and the direction code. */
data class DestinationInfo(
    val id: String?,
    val name: String?,
    val direction: String?,
) : Parcelable {

    override fun describeContents() = 0

    /** The three strings in constructor order, as createFromParcel reads them. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(direction)
    }

    companion object CREATOR : Parcelable.Creator<DestinationInfo> {
        override fun createFromParcel(parcel: Parcel) =
            DestinationInfo(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<DestinationInfo>(size)
    }
}
