package app.coupon2

/**
 * The coupon use screen's dialog: CouponUseConfirmDialog, StockExceeded or ErrorState.
 */
sealed interface CouponUseDialogState
