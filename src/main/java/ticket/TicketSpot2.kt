package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketSpot2(
    val name: String,
    val imageUrl: String?,
    val address: String? = null,
    val location: TicketSpotLocation2?,
    val distance: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSpot2> = ParcelCreator(4)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketSpot(name=$name, imageUrl=$imageUrl, address=$address, location=$location, distance=$distance)"
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(address)
        // The nested location is framed by a presence flag. Null writes 0 alone. Otherwise the
        // code writes 1 followed by the location's own two floats, so a set location adds three
        // values, for example 1, 10.0f, 20.0f.
        val location = this.location
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            location.writeToParcel(dest, i)
        }
        dest.writeString(distance)
    }

}
