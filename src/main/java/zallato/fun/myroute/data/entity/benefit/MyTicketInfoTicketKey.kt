/*
 * Holds a key of two ints that can travel in an Android Parcel; writeToParcel writes
 * saleAndUsageLink then detailNo, and CREATOR rebuilds it, so both sides must keep that order.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable

import ticket.BenefitParcelCreator

data class MyTicketInfoTicketKey(
    val saleAndUsageLink: Int,
    val detailNo: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(saleAndUsageLink)
        dest.writeInt(detailNo)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = BenefitParcelCreator<MyTicketInfoTicketKey>(27) as Parcelable.Creator<MyTicketInfoTicketKey>
    }
}
