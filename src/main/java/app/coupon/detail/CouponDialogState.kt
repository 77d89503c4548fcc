package app.coupon.detail

/**
 * The coupon detail screen's dialog: CouponUseConfirmDialog, StockExceeded or ErrorDialog.
 */
sealed interface CouponDialogState
