/*
 * Wraps an optional Ticket for parcelling, writing a 0 marker when the ticket is absent, or a 1
 * marker followed by the ticket's own parcel output when it is present.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import zallato.`fun`.myroute.data.entity.benefit.Ticket

data class TicketDetail(val ticket: Ticket?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDetail> = TicketParcelCreator(16)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val t = ticket
        if (t == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            t.writeToParcel(dest, flags)
        }
    }
}
