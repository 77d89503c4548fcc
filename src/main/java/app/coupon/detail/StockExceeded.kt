package app.coupon.detail

import app.coupon.CouponUseConfirmDialogProperties

/**
 * Same payload as CouponUseConfirmDialog; a separate type keeps the case distinguishable.
 */
data class StockExceeded(
    val properties: CouponUseConfirmDialogProperties
) : CouponDialogState
