/*
 * Carries start-time choices, their formats, a method code, display text and an availability flag
 * through Android parcels. The Parcel constructor reads each field in the order writeToParcel
 * writes it, and turns a null list or string into an empty one.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class AvailableStartTime(
    val value: List<String>,
    val dateFormat: String,
    val displayFormat: String,
    val method: Int,
    val formattedText: String,
    val isWithinAvailableTime: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeStringList(value)
        writeString(dateFormat)
        writeString(displayFormat)
        writeInt(method)
        writeString(formattedText)
        // The flag is written as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        writeInt(if (isWithinAvailableTime) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableStartTime> = object : Parcelable.Creator<AvailableStartTime> {
            override fun createFromParcel(parcel: Parcel): AvailableStartTime = AvailableStartTime(parcel)

            override fun newArray(size: Int): Array<AvailableStartTime?> = arrayOfNulls(size)
        }
    }
}
