package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketSpotLocation2(
    val latitude: Float,
    val longitude: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSpotLocation2> = ParcelCreator(5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketSpotLocation(latitude=$latitude, longitude=$longitude)"
    }

    /**
     * Latitude comes first. Both values are floats, so a swapped read would not fail; it would
     * transpose the coordinates.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
    }

}
