/*
 * Pairs optional text with a list of ReplaceItem2 entries; PreScanQrPopup writes a list of these,
 * and each one nests its items with the same flag-per-element layout.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable

import ticket.ReplaceItem2
import ticket.TicketParcelCreator

import util.ParcelUtils

data class ReplaceInfo(
    val text: String?,
    val replaceList: List<ReplaceItem2>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // text may be null; Parcel.writeString records that, so it reads back as null.
        dest.writeString(text)
        // writes the list size, then each element behind a null marker
        val iterator = ParcelUtils.writeListIterator(replaceList, dest)
        while (iterator.hasNext()) {
            val item = iterator.next() as ReplaceItem2?
            if (item == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            // The item writes its own fields directly after its flag.
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TicketParcelCreator<ReplaceInfo>(4) as Parcelable.Creator<ReplaceInfo>
    }
}
