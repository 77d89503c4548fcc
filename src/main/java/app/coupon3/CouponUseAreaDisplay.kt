package app.coupon3

/** Whether a coupon's use area is shown. */
enum class CouponUseAreaDisplay {
    SHOW_COUPON,
    HIDDEN_DISPLAY,
}
