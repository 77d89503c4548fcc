package app.coupon2

/**
 * The coupon use screen's dialog: CouponUseConfirmDialog, StockExceeded or ErrorState.
 */
sealed interface CouponUseDialogState

/** The dialog as the shop list's ui state names it. */
typealias AccountTypeRepository = CouponUseDialogState

/** No dialog shown. */
data object GaldeBexStatus : CouponUseDialogState
