/*
 * Writes a coupon set's facility and shop data into a Parcel in declaration order. cd and setNo
 * are non-null and go out as bare ints. The nullable usageKind and appShop carry a 0/1 presence
 * marker, while the two lists go through the list helper without one.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable
import app.coupon3.CouponUsageKind
import ticket.AppShopList2
import ticket.BenefitParcelCreator
import ticket.DisplayShopList
import ticket.Facility2
import util.ParcelUtils

data class ObleRia(
    val cd: Int,
    val setNo: Int,
    val usageKind: CouponUsageKind? = null,
    val facility: List<Facility2> = listOf(),
    val appShop: AppShopList2?,
    val displayShopList: List<DisplayShopList> = listOf(),
) : Parcelable {
    companion object {
        /**
         * This uses the same creator type as CouponSectionItem, built with a different constructor
         * argument.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ObleRia> = BenefitParcelCreator(11)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cd)
        dest.writeInt(setNo)
        if (usageKind == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(usageKind.name)
        }
        // Each facility writes itself in turn through its own writeToParcel, using the caller's
        // flags.
        val facilityIterator = ParcelUtils.startList(facility, dest)
        while (facilityIterator.hasNext()) {
            (facilityIterator.next() as Facility2).writeToParcel(dest, flags)
        }
        // appShop has no default value but may still be null, so it keeps the 0/1 marker.
        if (appShop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appShop.writeToParcel(dest, flags)
        }
        val displayShopIterator = ParcelUtils.startList(displayShopList, dest)
        while (displayShopIterator.hasNext()) {
            (displayShopIterator.next() as DisplayShopList).writeToParcel(dest, flags)
        }
    }

}
