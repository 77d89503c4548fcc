/*
 * Implements z_2 and holds one non-null CouponSetsShopList, printed under the Data label.
 */
package app.ticket9

import app.bff.param.z_2

public data class CouponSetsShopData(
    val couponSetsShopList: CouponSetsShopList,
) : z_2 {
    override fun toString(): String = "Data(couponSetsShopList=$couponSetsShopList)"
}
