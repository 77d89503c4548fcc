package app.coupon.detail

/**
 * A coupon's type by the server's code (ticket.Coupon.type). No file gives the codes, so EXTERNAL_TRANSITION, the one
 * type that the detail screen asks about, holds none yet and fromValue finds no type for any code.
 */
enum class CouponType(val value: Int?) {
    EXTERNAL_TRANSITION(null);

    companion object {
        fun fromValue(value: Int?) = entries.find { it.value != null && it.value == value }
    }
}
