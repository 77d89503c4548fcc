package app.coupon2

import app.coupon.CouponUseConfirmDialogProperties

/**
 * 쿠폰 사용 확인 다이얼로그
 *
 * @param properties 확인 다이얼로그를 띄우는 데 필요한 정보
 */
data class CouponUseConfirmDialog(
    val properties: CouponUseConfirmDialogProperties
) : CouponUseDialogState { }
