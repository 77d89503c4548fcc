/*
 * Carries five notification strings between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order and the Parcel constructor reads them back in that same
 * order, so adding or reordering a field means changing both together.
 */
package notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationInfo(
    val notifyType : String,
    val pointNo: String,
    val routeNo : String,
    val noticeId : String,
    val taxiLocationType: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationInfo> = object : Parcelable.Creator<NotificationInfo> {
            override fun createFromParcel(parcel: Parcel): NotificationInfo = NotificationInfo(parcel)

            override fun newArray(size: Int): Array<NotificationInfo?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,

    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notifyType)
        dest.writeString(pointNo)
        dest.writeString(routeNo)
        dest.writeString(noticeId)
        dest.writeString(taxiLocationType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
