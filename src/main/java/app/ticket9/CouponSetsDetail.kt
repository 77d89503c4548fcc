package app.ticket9

/**
 * No toString override, so the generated one lists all fields; msg and couponSets may be null.
 */
data class CouponSetsDetail(
    val procCode: String,
    val msg: String?,
    val couponSets: CouponSets?,
)
