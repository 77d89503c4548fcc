/*
 * Carries a code, a name and an optional number through Android parcels. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class AvailableNumber(
    val cd: Int,
    val name: String,
    val num: Int?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        // a leading 0 marks a missing number, 1 a present one
        if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(cd)
        writeString(name)
        // The flag int comes before num so the reader knows whether a second int follows: a null
        // num writes one int, a present num writes two.
        if (num == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(num)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableNumber> = object : Parcelable.Creator<AvailableNumber> {
            override fun createFromParcel(parcel: Parcel): AvailableNumber = AvailableNumber(parcel)

            override fun newArray(size: Int): Array<AvailableNumber?> = arrayOfNulls(size)
        }
    }
}
