package app.coupon2

import app.coupon.CouponUseConfirmDialogProperties

/**
 * 쿠폰 재고가 초과되었다는 대화 상자 표시
 */
data class StockExceeded(val properties: CouponUseConfirmDialogProperties) : CouponUseDialogState
{ }
