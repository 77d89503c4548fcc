/*
 * Carries the coupon success data the screen renders, plus a production flag defaulting to true.
 */
package app.ui2

import zallato.`fun`.myroute.data.entity.benefit.MultipleCouponUsageSuccess

data class MultipleCouponUsageSuccessUiState(
    val successData: MultipleCouponUsageSuccess,
    val isProduction: Boolean = true
)
