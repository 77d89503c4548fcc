/*
 * Wraps a non-null CouponAvailableNums and marks it as BffData through the interface.
 */
package app.ticket9

import app.bff.param.BffData

data class CouponAvailableData(
        val couponAvailableNums: CouponAvailableNums,
): BffData
