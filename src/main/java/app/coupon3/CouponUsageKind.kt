package app.coupon3

/** How a coupon is used: which screen its use button opens. */
enum class CouponUsageKind {
    SHOW_COUPON,
    COUPON_NO_CODE,
    READ_QR_CODE,
    QR_USAGE,
    SIMPLE,
    LOCATION_AUTHENTICATION,
    ONCE,
}
