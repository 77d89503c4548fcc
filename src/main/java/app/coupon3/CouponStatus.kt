package app.coupon3

/** Whether the user has used a coupon. */
enum class CouponStatus {
    NOT_RECORDED_COUPON,
    USE,
}
