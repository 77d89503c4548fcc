/*
 * Holds the coupon detail screen's display state and derives ids, labels and flags from the
 * nullable coupon, so each helper yields null or false while no coupon is loaded.
 */
package app.coupon.detail

import app.coupon3.CouponUsageKind
import ticket.Coupon

data class CouponDetailUiState(
    val title: String,
    val coupon: Coupon?,
    val isUseLater: Boolean,
    val action: Banner,
    val dialog: CouponDialogState,
    val onClickUseLater: () -> Unit,
    val isLoading: Boolean,
    val isUseButtonEnable: Boolean,
    val isUsingCoupon: Boolean
) {
    fun getCouponId() = coupon?.cd

    fun getButtonLabel() = coupon?.let {
        when {
            // The stock-managed check comes first, so a stock-managed QR coupon shows buttonLabel,
            // not buttonLabelQr.
            it.isStockManaged -> it.appDetails?.buttonLabel
            it.usageKind == CouponUsageKind.QR_USAGE -> it.appDetails?.buttonLabelQr
            else -> null
        }
    }

    fun isStockManagedCoupon() = coupon?.isStockManaged == true

    // Only external-transition coupons whose site info carries a non-empty URL
    fun getExternalSiteInfo() = coupon?.takeIf { CouponType.fromValue(it.type) == CouponType.EXTERNAL_TRANSITION }?.externalSiteInfo.takeIf { it?.url.isNullOrEmpty().not() }
}
