/*
 * Holds one purchase record for a Parcel: writeToParcel writes the fields in declaration order and
 * CREATOR restores them.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable

import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

import ticket.TicketParcelCreator

data class PurchaseDetail(
    val purchaseDate: String,
    val status: String,
    val totalAmount: Int,
    val receiptNo: String,
    val type: RefundStatusType
    ) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(purchaseDate)
        dest.writeString(status)
        dest.writeInt(totalAmount)
        dest.writeString(receiptNo)
        // The enum is written as its constant name, so the reading side has to turn that string
        // back into a constant by name.
        dest.writeString(type.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TicketParcelCreator<PurchaseDetail>(2) as Parcelable.Creator<PurchaseDetail>
    }
}
