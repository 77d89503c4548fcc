/*
 * Describes a coupon on a ticket in use, including its optional set-number list, image link and
 * use button, and writes every field to a Parcel in declaration order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class UsingTicketDetailCoupon(
    val cd: Int,
    val setNo: Int,
    val couponSetNoList: List<Int>?,
    val usageKind: Int,
    val status: Int,
    val name: String,
    val imageUrl: String?,
    val useButton: ButtonInfo
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsingTicketDetailCoupon> = ParcelCreator(18)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        dest.writeInt(setNo)
        val list = couponSetNoList
        if (list == null) {
            dest.writeInt(0)
        } else {
            // presence marker, then the size and the elements
            dest.writeInt(1)
            // For example, the list [3, 5] writes 1, 2, 3, 5, while a null list writes only 0.
            dest.writeInt(list.size)
            for (value in list) {
                dest.writeInt(value)
            }
        }
        dest.writeInt(usageKind)
        dest.writeInt(status)
        dest.writeString(name)
        dest.writeString(imageUrl)
        // The button's fields are written inline through its own writeToParcel, so the reader must
        // rebuild it from those two values at this position.
        useButton.writeToParcel(dest, flags)
    }
}
