/*
 * Holds one coupon's availability result and flattens it into an Android Parcel in a fixed field
 * order, where each nullable non-string field is preceded by a 0/1 presence int. Any reader,
 * including the shared creator, must consume the fields in exactly this order.
 */
package ticket

import android.os.Parcel
import android.os.Parcelable
import util.ParcelUtils

data class CouponAvailableNums(
    /** API実行結果コード  */
    val procCode: String?,
    /** エラーメッセージ  */
    val errorMsg: String?,
    /** クーポンコード  */
    val couponCd: Int?,
    /** クーポン正式名称  */
    val couponName: String?,
    /** 割引セット番号の一覧  */
    val couponSetNoList: List<Int>?,
    /** 利用対象店舗情報  */
    val couponUsageShopInfo: CouponUsageShopInfo?,
    val appDetails: AppDetailsAsMultipleCoupon?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(procCode)
        out.writeString(errorMsg)

        if (couponCd == null) {
            out.writeInt(0)
        } else {
            ParcelUtils.writeIntWithMarker(out, 1, couponCd)
        }
        out.writeString(couponName)
        // A null list is written as a single 0; otherwise ParcelUtils.writeListHeader gets marker
        // 1 and the list and returns the iterator whose elements are then written one by one as
        // ints.
        if (couponSetNoList == null) {
            out.writeInt(0)
        } else {
            val iter: Iterator<*> = ParcelUtils.writeListHeader(out, 1, couponSetNoList)
            while (iter.hasNext()) {
                out.writeInt((iter.next() as Number).toInt())
            }
        }
        if (couponUsageShopInfo == null) {
            out.writeInt(0)
        } else {
            // Nested objects write their own fields right after the 1 marker.
            out.writeInt(1)
            couponUsageShopInfo.writeToParcel(out, flags)
        }
        if (appDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appDetails.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponAvailableNums> = BenefitParcelCreator(8)
    }

}
