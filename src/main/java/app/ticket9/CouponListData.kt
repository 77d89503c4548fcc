package app.ticket9

import app.bff.param.BffData

/**
 * Root result; toString prints "Data", like the other root results.
 */
data class CouponListData(
    val couponList: CouponList3,
) : BffData {
    // Uses the schema's type name.
    override fun toString(): String = "Data(couponList=$couponList)"
}
