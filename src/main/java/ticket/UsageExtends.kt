/*
 * Pairs a ticket kind code with a number and sends both through Android parcels as two ints.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class UsageExtends(val ticketKindCd: Int, val number: Int) : Parcelable {

    /**
     * Reads ticketKindCd and then number, the same order writeToParcel uses, because swapping
     * either side would silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ticketKindCd)
        parcel.writeInt(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageExtends> = object : Parcelable.Creator<UsageExtends> {
            override fun createFromParcel(parcel: Parcel): UsageExtends = UsageExtends(parcel)

            override fun newArray(size: Int): Array<UsageExtends?> = arrayOfNulls(size)
        }
    }
}
