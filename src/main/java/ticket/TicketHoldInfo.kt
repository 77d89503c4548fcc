/*
 * Holds a ticket kind code, name, count and amount and flattens them into a Parcel so Android can
 * pass them between components; the CREATOR must read the fields back in the order they are
 * written below.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class TicketHoldInfo(
    val ticketKindCd: Int?,
    val name: String?,
    val num: Int? = null,
    val amount: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (ticketKindCd == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ticketKindCd)
        }
        // writeString accepts null itself, so name needs no presence flag.
        dest.writeString(name)
        if (num == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(num)
        }
        if (amount == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketHoldInfo> = TicketParcelCreator(21)
    }
}
