/*
 * Holds one benefit history entry's amounts, image URLs and flags as strings, and lets Android
 * pass it between components as a Parcel. writeToParcel flattens every field, and the companion
 * CREATOR rebuilds an instance from the parcel.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class BenefitChildHistory(
	val areaCode: String = "",
	val trsType: String = "",
	val id: String = "",
	val name: String = "",
	val bizName: String? = "",
	val adultAmount: String = "",
	val childAmount: String = "",
	val imgUrl: String = "",
	/** アニメ画像URL */
	val animeImgUrl: String = "",
	/** サムネイル画像URL */
	val thumbnailImgUrl: String? = "",
	val amount: String = "",
	val bizGroupName: String? = "",
	val linkUrl: String = "",
	val coupon: String? = "",
	/** 利用条件 */
	val condition: String? = "",
	val qrFlag: String = "",
	val usedFlag: String = "",
	val limitFlag: String = ""
) : Parcelable {

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BenefitChildHistory> = BenefitParcelCreator<BenefitChildHistory>(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes all eighteen fields in constructor order; a Parcel is read sequentially, so they must
	 * be read back in this exact order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(areaCode)
			writeString(trsType)
			writeString(id)
			writeString(name)
			writeString(bizName)
			writeString(adultAmount)
			writeString(childAmount)
			writeString(imgUrl)
			writeString(animeImgUrl)
			writeString(thumbnailImgUrl)
			writeString(amount)
			writeString(bizGroupName)
			writeString(linkUrl)
			writeString(coupon)
			writeString(condition)
			writeString(qrFlag)
			writeString(usedFlag)
			writeString(limitFlag)
		}
	}
}
