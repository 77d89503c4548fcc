/*
 * Holds one line's details and passes them between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them back in
 * that same order, so both must change together. Destinations are stored as a count followed by
 * each DestinationInfo in its own parcel form.
 */
package zallato.`fun`.myroute.data.entity.myStation

import android.os.Parcel
import android.os.Parcelable
import myroute.data.DestinationInfo
import app.banner.TransportType

data class LinkDetail(
    var linkId: String,
    var linkName: String,
    val companyId: String? = null,
    val trsType: TransportType? = null,
    val busLocation: Boolean = false,
    val companyName: String? = null,
    var color: String? = null,
    var destinations: List<DestinationInfo>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(linkId)
            writeString(linkName)
            writeString(companyId)
            // A presence flag precedes the enum name
            if (trsType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(trsType.name)
            }
            // compareTo(false) gives 1 for true and 0 for false, and the reader treats any nonzero
            // value as true.
            writeInt(busLocation.compareTo(false))
            writeString(companyName)
            writeString(color)
            // The count lets the reader know how many DestinationInfo entries follow.
            writeInt(destinations.size)
            destinations.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<LinkDetail> {
        override fun createFromParcel(parcel: Parcel): LinkDetail {
            return with(parcel) {
                LinkDetail(
                    readString()!!,
                    readString()!!,
                    readString(),
                    if (readInt() == 0) null else TransportType.valueOf(readString()!!),
                    readInt() != 0,
                    readString(),
                    readString(),
                    destinations = buildList {
                        repeat(readInt()) {
                            add(DestinationInfo.createFromParcel(parcel))
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<LinkDetail?> = arrayOfNulls(size)
    }

}
