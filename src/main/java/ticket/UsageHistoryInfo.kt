/*
 * Carries a validity start, an end limit and a list of ticket keys through Android parcels. A null
 * string reads back as empty, and the list travels inline as a count followed by each key's own
 * data, so a count of 0 gives an empty list.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

data class UsageHistoryInfo(
    val validAt: String,
    val validEndLimitAt: String,
    val ticketKey: List<MyTicketInfoTicketKey>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        List(parcel.readInt()) { MyTicketInfoTicketKey.CREATOR.createFromParcel(parcel) })

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(validAt)
        parcel.writeString(validEndLimitAt)
        // size first, then each key
        parcel.writeInt(ticketKey.size)
        // Each key is written by its own writeToParcel rather than by a list helper, so the reader
        // rebuilds keys through MyTicketInfoTicketKey.CREATOR, once for each counted entry.
        ticketKey.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsageHistoryInfo> = object : Parcelable.Creator<UsageHistoryInfo> {
            override fun createFromParcel(parcel: Parcel): UsageHistoryInfo = UsageHistoryInfo(parcel)

            override fun newArray(size: Int): Array<UsageHistoryInfo?> = arrayOfNulls(size)
        }
    }
}
