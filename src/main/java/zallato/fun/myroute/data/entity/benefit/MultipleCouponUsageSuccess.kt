/*
 * Carries the details shown after a set's coupons were used together. writeToParcel writes them in
 * a fixed order that the shared creator reads back, so adding, removing or reordering a field
 * needs the matching change on the reading side.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcel
import android.os.Parcelable
import ticket.BenefitParcelCreator

/** What the success screen shows after coupons of a set were used together. */
data class MultipleCouponUsageSuccess(
    val subTitle: String?,
    val couponName: String?,
    val shopName: String?,
    val facilityName: String?,
    val usedNumber: Int,
    val expireDate: String?,
    val benefitText: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /** The order that BenefitParcelCreator(23) reads. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        dest.writeString(couponName)
        dest.writeString(shopName)
        dest.writeString(facilityName)
        // usedNumber is written as a plain Int with no null marker.
        dest.writeInt(usedNumber)
        dest.writeString(expireDate)
        dest.writeString(benefitText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultipleCouponUsageSuccess> = BenefitParcelCreator(23)
    }
}
