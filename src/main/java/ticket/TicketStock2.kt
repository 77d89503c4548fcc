package ticket

import android.os.Parcel
import android.os.Parcelable
import util.ParcelUtils

data class TicketStock2(
    val total: List<TicketNum2>,
    val remain: List<TicketNum2>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketStock2> = ParcelCreator(6)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TicketStock(total=$total, remain=$remain)"
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        // Every element is preceded by a presence flag. The list type is non-null, so in practice
        // each element gets a 1 and then its own fields. A two-entry list therefore writes flag,
        // entry, flag, entry after the helper's output.
        val iterator = ParcelUtils.writeSizeAndIterate(total, dest)
        while (iterator.hasNext()) {
            val ticketNum = iterator.next() as TicketNum2?
            if (ticketNum == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ticketNum.writeToParcel(dest, i)
            }
        }

        // The remain list follows with the same per-element framing.
        val iterator1 = ParcelUtils.writeSizeAndIterate(remain, dest)
        while (iterator1.hasNext()) {
            val ticketNum = iterator1.next() as TicketNum2?
            if (ticketNum == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ticketNum.writeToParcel(dest, i)
            }
        }
    }

}
