/*
 * Pairs a facility code and names with a ShopAsCoupon so the record can travel as a Parcel.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class CouponUsageShopInfo(
	val facilityCd: String,
	val facilityName: String?,
	val facilityNameJa: String?,
	val shop: ShopAsCoupon
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CouponUsageShopInfo> = BenefitParcelCreator<CouponUsageShopInfo>(13)
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(facilityCd)
			writeString(facilityName)
			writeString(facilityNameJa)
			// The shop's fields follow the three strings inline in the same parcel.
			shop.writeToParcel(this, flags)
		}
	}
}
