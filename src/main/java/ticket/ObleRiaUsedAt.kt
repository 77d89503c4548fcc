/*
 * Carries a facility code and a shop code, either of which may be null, across Android Parcel
 * boundaries: writeToParcel writes the two strings in order and CREATOR reads them back in that
 * same order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * クーポン情報.
 */
data class ObleRiaUsedAt(
    /** 施設コード. */
    val facilityCd: String?,

    /** 店舗コード. */
    val shopCd: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ObleRiaUsedAt(facilityCd=$facilityCd, shopCd=$shopCd)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(facilityCd)
        dest.writeString(shopCd)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObleRiaUsedAt> = object : Parcelable.Creator<ObleRiaUsedAt> {
            // A null parcel yields an instance with both codes null, because each safe call
            // returns null.
            override fun createFromParcel(`in`: Parcel?): ObleRiaUsedAt {
                return ObleRiaUsedAt(
                    `in`?.readString(),`in`?.readString())
            }

            override fun newArray(size: Int): Array<ObleRiaUsedAt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
