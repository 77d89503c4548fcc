/*
 * Holds one fee line as three strings and parcels them in the order fee, description, unit, with
 * no null markers.
 */
package app.bicycle

import android.os.Parcel
import android.os.Parcelable
import ticket.ParcelCreator

/**
 * 利用料金情報
 * @property fee 金額
 * @property description 説明
 * @property unit 備考単位
 */
data class DescriptionData(
    val fee: String,
    val description: String,
    val unit: String,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DescriptionData> = ParcelCreator(23)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * fee stays a string here; the totals parse it and count unparseable values as zero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fee)
        dest.writeString(description)
        dest.writeString(unit)
    }
}
