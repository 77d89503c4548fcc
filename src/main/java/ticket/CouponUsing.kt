/*
 * A parcelable record of one coupon use: two optional codes and an optional nested usedAt object,
 * each defaulting to null.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class CouponUsing(
    val couponCd: String? = null,
    val couponSetNo: String? = null,
    val usedAt: ObleRiaUsedAt? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponUsing> = object : Parcelable.Creator<CouponUsing> {
            override fun createFromParcel(parcel: Parcel) = CouponUsing(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CouponUsing>(size)
        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; the nested object goes through
     * the paired flagged helpers.
     */
    private constructor(parcel: Parcel) : this(
        couponCd = parcel.readString(),
        couponSetNo = parcel.readString(),
        usedAt = parcel.flaggedParcel()
    )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.couponCd)
        dest.writeString(this.couponSetNo)
        dest.writeFlaggedParcel(this.usedAt, flags)
    }
}
