/*
 * Carries one ticket's number, IDs, kind name, status, last-use text and entry/exit state, and
 * writes them to a Parcel as ints and strings in declaration order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import app.ticket7.EntryExitStatus

data class IdoneoTicketInfo(
    val ticketNum: Int,
    val abtTicketId: String,
    val ticketKindName: String,
    val status: Int,
    val lastUsedDate: String,
    val entryExitStatus: EntryExitStatus,
    val displayNameEntryExitStatus: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdoneoTicketInfo> = BenefitParcelCreator(21)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ticketNum)
        dest.writeString(abtTicketId)
        dest.writeString(ticketKindName)
        dest.writeInt(status)
        dest.writeString(lastUsedDate)
        // The enum goes out as its constant name, so the reading side must resolve it by name, and
        // a renamed constant would no longer match.
        dest.writeString(entryExitStatus.name)
        dest.writeString(displayNameEntryExitStatus)
    }
}
