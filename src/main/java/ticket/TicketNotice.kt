/*
 * Holds a summary of unused and used tickets with counts, ticket keys, type codes and QR settings,
 * and flattens it into an Android Parcel. writeToParcel writes the fields in declaration order,
 * with a 0/1 presence int before each nullable one and list contents written element by element
 * through ParcelUtils helpers. Whatever reads the parcel back must consume values in exactly this
 * order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import app.ticket3.BarcodeType
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import util.ParcelUtils

data class TicketNotice(
    val unusedTicketInfo: List<TicketInfo>? = null,
    val imminentInvalidityTicketSize: Int?,
    val usedTicketInfo: List<TicketInfo>,
    val expiringSoonTicketSize: Int?,
    val ticketKey: List<MyTicketInfoTicketKey>? = emptyList(),
    val type: Int? = null,
    val typeDetail: Int? = null,
    val qrFlg: Boolean? = null,
    val qrKind: BarcodeType? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    // Nullable values are written as a 0/1 presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (unusedTicketInfo == null) {
            dest.writeInt(0)
        } else {
            // List elements may themselves be null, so each gets its own 0/1 marker before its
            // contents.
            val iterator = ParcelUtils.writeFlagAndSize(dest, 1, unusedTicketInfo)
            while (iterator.hasNext()) {
                val info = iterator.next() as TicketInfo?
                if (info == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                info.writeToParcel(dest, flags)
            }
        }
        if (imminentInvalidityTicketSize == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlagAndInt(dest, 1, imminentInvalidityTicketSize)
        }
        // usedTicketInfo is non-null, so unlike unusedTicketInfo no list-level presence flag is
        // written here.
        val usedIterator = ParcelUtils.writeSize(usedTicketInfo, dest)
        while (usedIterator.hasNext()) {
            val info = usedIterator.next() as TicketInfo?
            if (info == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
        if (expiringSoonTicketSize == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlagAndInt(dest, 1, expiringSoonTicketSize)
        }
        if (ticketKey == null) {
            dest.writeInt(0)
        } else {
            val keyIterator = ParcelUtils.writeFlagAndSize(dest, 1, ticketKey)
            // Keys get no per-element null marker, unlike the ticket info lists.
            while (keyIterator.hasNext()) {
                (keyIterator.next() as MyTicketInfoTicketKey).writeToParcel(dest, flags)
            }
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlagAndInt(dest, 1, type)
        }
        if (typeDetail == null) {
            dest.writeInt(0)
        } else {
            ParcelUtils.writeFlagAndInt(dest, 1, typeDetail)
        }
        if (qrFlg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present false is written as 1 then 0.
            dest.writeInt(if (qrFlg) 1 else 0)
        }
        if (qrKind == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // The enum is stored by name, so renaming a BarcodeType constant changes what is written.
        dest.writeString(qrKind.name)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android requires to find a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR = TicketParcelCreator<TicketNotice>(25)
    }
}
