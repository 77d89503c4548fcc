package app.coupon.detail

import app.coupon.CouponUseConfirmDialogProperties

/**
 * Same payload as CouponUseConfirmDialogEvent; a separate type keeps the case distinguishable.
 */
data class StockExceededEvent(
    val properties: CouponUseConfirmDialogProperties
) : CouponDialogState
