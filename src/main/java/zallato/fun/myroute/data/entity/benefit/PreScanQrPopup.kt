/*
 * Carries the data for a popup shown before a QR scan and passes it through a Parcel.
 * writeToParcel writes both buttons, the bubble message, the produceTicket list, then ticketName
 * and imageUrl, in a fixed order that CREATOR must read back the same way.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable

import ticket.ButtonNoEnableControl
import ticket.TicketParcelCreator

import util.ParcelUtils

data class PreScanQrPopup(
    val qrScanButton: ButtonNoEnableControl,
    val cancelButton: ButtonNoEnableControl,
    val qrScanButtonBubbleMessage: String,
    val produceTicket: List<ReplaceInfo> = emptyList(),
    val ticketName: String,
    val imageUrl: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int){
        qrScanButton.writeToParcel(dest, flags)
        cancelButton.writeToParcel(dest, flags)
        dest.writeString(qrScanButtonBubbleMessage)
        // writes the list size, then each element behind a null marker
        val iterator = ParcelUtils.writeListIterator(produceTicket, dest)
        // Each element is preceded by a 1 or 0 flag, so a null entry costs one int; two non-null
        // items write 1, item, 1, item after the size.
        while (iterator.hasNext()) {
            val info = iterator.next() as ReplaceInfo?
            if (info == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
        dest.writeString(ticketName)
        // imageUrl may be null, which writeString accepts.
        dest.writeString(imageUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TicketParcelCreator<PreScanQrPopup>(0) as Parcelable.Creator<PreScanQrPopup>
    }
}
