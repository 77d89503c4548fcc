/*
 * Bundles a ticket kind, name, count, a list of ticket keys and optional usage info into one
 * Parcel; nested objects write themselves into the same Parcel, so the CREATOR must rebuild
 * everything in this order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

/**
 * @property ticketKindCd - 티켓 종류
 * @property ticketName - 티켓명
 * @property num - 티켓 수
 */
data class TicketTermsOfUseHoldInfo(
    val ticketKindCd: Int,
    val ticketName: String,
    val num: Int,
    val ticketKey: List<MyTicketInfoTicketKey>,
    val usageExtend: TicketUsageInfo? = null
) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ticketKindCd)
        dest.writeString(ticketName)
        dest.writeInt(num)
        // The key count goes first so a reader knows how many keys follow; an empty list writes
        // only 0.
        dest.writeInt(ticketKey.size)
        for (key in ticketKey) {
            key.writeToParcel(dest, flags)
        }
        if (usageExtend == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        usageExtend.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketTermsOfUseHoldInfo> = ParcelCreator(8)
    }
}
