/*
 * Carries one CouponDetail as BffData and prints it under the label Data.
 */
package app.ticket9

import app.bff.param.BffData

data class CouponDetailData(val couponDetail: CouponDetail) : BffData {
   override fun toString(): String = "Data(couponDetail=$couponDetail)"
}
