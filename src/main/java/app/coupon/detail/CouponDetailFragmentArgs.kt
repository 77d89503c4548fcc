/*
 * Rebuilds the coupon detail screen's navigation arguments from a Bundle. fromBundle reads
 * coupon_cd and then couponData, throwing IllegalArgumentException at the first missing key. The
 * bundle must therefore carry both keys even when the coupon data itself is null.
 */
package app.coupon.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import java.io.Serializable

/**
 * Fragmentの引数を格納するクラス
 * [クーポン用]
 * @property couponCd クーポンコード
 * @property couponData クーポン情報
 */
data class CouponDetailFragmentArgs(val couponCd: Int, val couponData: CouponSectionItem?) :
    NavArgs {
    companion object {
        /**
         * BundleからFragmentの引数を生成する
         * @param bundle 引数を取得するBundle
         * @return 生成した引数
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailFragmentArgs {
            // Set before any read so that parcelable values inside the bundle are unmarshalled
            // with the class loader that loaded this class.
            bundle.classLoader = CouponDetailFragmentArgs::class.java.classLoader
            val __couponCd: Int
            if (bundle.containsKey("coupon_cd")) {
                // A present key whose value is not an Int makes getInt return 0 instead of
                // throwing.
                __couponCd = bundle.getInt("coupon_cd")
            } else {
                throw IllegalArgumentException("Required argument \"coupon_cd\" is missing and does not have an android:defaultValue")
            }
            val __couponData: CouponSectionItem?
            if (bundle.containsKey("couponData")) {
                // The check depends only on the class, so it gives the same answer on every call,
                // and a null stored under the key is accepted as null couponData.
                if (Parcelable::class.java.isAssignableFrom(CouponSectionItem::class.java) || Serializable::class
                        .java.isAssignableFrom(CouponSectionItem::class.java)
                ) {
                    __couponData = bundle.get("couponData") as CouponSectionItem?
                } else {
                    throw UnsupportedOperationException(
                        CouponSectionItem::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponData\" is missing and does not have an android:defaultValue")
            }
            return CouponDetailFragmentArgs(__couponCd, __couponData)
        }
    }
}
