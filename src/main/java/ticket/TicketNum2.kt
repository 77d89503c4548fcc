/*
 * Pairs a ticket kind code with a count and parcels them as two optional ints, in that order. Each
 * null is written as a lone 0, and each value is handed to ParcelUtils with marker 1.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import util.ParcelUtils

data class TicketNum2(
    /** チケット種別コード  */
    val ticketKindCd: Int?,
    val num: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketNum(ticketKindCd=$ticketKindCd, num=$num)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (ticketKindCd == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntWithMarker(out, 1, ticketKindCd)
        }
        if (num == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntWithMarker(out, 1, num)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketNum2> = TicketParcelCreator(26)
    }

}
