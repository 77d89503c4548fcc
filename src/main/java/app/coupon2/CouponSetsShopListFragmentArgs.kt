/*
 * Holds the navigation arguments for the coupon sets shop list screen and rebuilds them from
 * either a Bundle or a SavedStateHandle. Both factories throw IllegalArgumentException when
 * couponCd, couponSetsNoList or couponName is missing or null. In both, isStockManaged falls back
 * to false. hashCode and toString read the IntArray by its contents.
 */
package app.coupon2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CouponSetsShopListFragmentArgs
/**
 * @param couponSetsNoList 쿠폰 세트 번호 리스트
 * @param couponCd 쿠폰 코드
 * @param couponName 쿠폰 이름
 */(
    val couponCd: Int,
    val couponSetsNoList: IntArray,
    val couponName: String,
    val isStockManaged: Boolean
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponSetsShopListFragmentArgs) return false

        return couponCd == other.couponCd &&
                couponSetsNoList == other.couponSetsNoList &&
                couponName == other.couponName &&
                isStockManaged == other.isStockManaged
    }

    // Fields are combined in declaration order with multiplier 31, and the array is hashed by
    // content. For example, couponCd 1 alone contributes 1 * 31^3 = 29791 before the other terms
    // are added.
    override fun hashCode(): Int {
        var result = couponCd.hashCode()
        result = 31 * result + couponSetsNoList.contentHashCode()
        result = 31 * result + couponName.hashCode()
        result = 31 * result + isStockManaged.hashCode()
        return result
    }

    // couponSetsNoList is printed through contentToString, so an array holding 1 and 2 appears as
    // [1, 2] rather than as an array reference.
    override fun toString(): String {
        return "CouponSetsShopListFragmentArgs(" +
                "couponCd=$couponCd, " +
                "couponSetsNoList=${couponSetsNoList.contentToString()}, " +
                "couponName=$couponName, " +
                "isStockManaged=$isStockManaged" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponSetsShopListFragmentArgs {
            bundle.classLoader = CouponSetsShopListFragmentArgs::class.java.classLoader
            // Each required key is checked with containsKey first, so a missing key and a key
            // present with null give different messages.
            val __couponCd : Int?
            if (bundle.containsKey("couponCd")) {
                // getInt returns a primitive, so couponCd needs no null check, unlike the array
                // and string below.
                __couponCd = bundle.getInt("couponCd")
            } else {
                throw IllegalArgumentException("Required argument \"couponCd\" is missing and does not have an android:defaultValue")
            }
            val __couponSetsNoList : IntArray?
            if (bundle.containsKey("couponSetsNoList")) {
                __couponSetsNoList = bundle.getIntArray("couponSetsNoList")
                if (__couponSetsNoList == null) {
                    throw IllegalArgumentException("Argument \"couponSetsNoList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponSetsNoList\" is missing and does not have an android:defaultValue")
            }
            val __couponName : String?
            if (bundle.containsKey("couponName")) {
                __couponName = bundle.getString("couponName")
                if (__couponName == null) {
                    throw IllegalArgumentException("Argument \"couponName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"couponName\" is missing and does not have an android:defaultValue")
            }

            // isStockManaged is optional: a missing key gives false rather than an error.
            val __isStockManaged = if (bundle.containsKey("isStockManaged")) bundle.getBoolean("isStockManaged") else false

            return CouponSetsShopListFragmentArgs(__couponCd, __couponSetsNoList, __couponName, __isStockManaged)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CouponSetsShopListFragmentArgs {
            // This helper throws once when the key is absent and again when it maps to null,
            // matching the two messages in fromBundle. T is taken from the constructor parameter
            // each call fills.
            fun <T> required(key: String): T {
                if (!savedStateHandle.contains(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
                return savedStateHandle.get<T>(key)
                    ?: throw IllegalArgumentException("Argument \"$key\" is marked as non-null but was passed a null value.")
            }
            return CouponSetsShopListFragmentArgs(
                required("couponCd"),
                required("couponSetsNoList"),
                required("couponName"),
                savedStateHandle.get<Boolean>("isStockManaged") ?: false,
            )
        }
    }
}
