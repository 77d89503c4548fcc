package app.coupon.detail

/**
 * The coupon detail screen's dialog: CouponUseConfirmDialogEvent, StockExceededEvent, ErrorDialogEvent or none (NoOpAction).
 */
sealed interface CouponDialogState
