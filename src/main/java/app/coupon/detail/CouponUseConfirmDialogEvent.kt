/*
 * A CouponDialogState that carries the properties for the coupon-use confirmation dialog.
 */
package app.coupon.detail

import app.coupon.CouponUseConfirmDialogProperties

data class CouponUseConfirmDialogEvent(
    val properties: CouponUseConfirmDialogProperties
) : CouponDialogState
