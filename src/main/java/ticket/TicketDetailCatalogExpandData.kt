/*
 * Describes one row of a ticket detail catalog, made of a name, a FacilityDetailContinuation type,
 * an expandable flag and an optional catalog or coupon item. writeToParcel writes the fields to an
 * Android Parcel in declaration order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

import zallato.`fun`.myroute.data.entity.benefit.TicketCatalogInfo

data class TicketDetailCatalogExpandData(
    val name: String,
    val type: FacilityDetailContinuation,
    var isExpandable: Boolean = false,
    val catalogItem: TicketCatalogInfo? = null,
    val couponItem: TicketAdditionalCoupon2? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The enum is written as its constant name, so the reader has to map it back by name
        // rather than by ordinal.
        dest.writeString(type.name)
        dest.writeInt(if (isExpandable) 1 else 0)
        if (catalogItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            catalogItem.writeToParcel(dest, flags)
        }
        if (couponItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            couponItem.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDetailCatalogExpandData> = TicketParcelCreator(18)
    }
}
