/*
 * A parcelable pairing of a shop's code and names with its availableNums count and an optional
 * stockCount.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

data class ShopAsCoupon(
    val shopCd: String,
    val shopName: String?,
    val shopNameJa: String?,
    val availableNums: Int,
    val stockCount: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAsCoupon> = object : Parcelable.Creator<ShopAsCoupon> {
            override fun createFromParcel(parcel: Parcel) = ShopAsCoupon(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopAsCoupon>(size)
        }
    }

    /**
     * shopCd is asserted non-null on read, so a parcel holding a null string here throws
     * NullPointerException; writeToParcel always writes one because the property cannot be null.
     */
    private constructor(parcel: Parcel) : this(
        shopCd = parcel.readString()!!,
        shopName = parcel.readString(),
        shopNameJa = parcel.readString(),
        availableNums = parcel.readInt(),
        stockCount = parcel.flaggedInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.shopCd)
        dest.writeString(this.shopName)
        dest.writeString(this.shopNameJa)
        // availableNums is never null, so a plain int is written; stockCount may be null and uses
        // the flagged form.
        dest.writeInt(this.availableNums)
        dest.writeFlaggedInt(this.stockCount)
    }
}
