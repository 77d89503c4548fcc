/*
 * Acts as a no-argument callback whose behavior is chosen by kind. Kind 0 logs a shop-confirm view
 * with location. Kind 1 logs a back tap and then runs the dialog's back handler. Any other kind
 * logs an activate tap and then runs the dialog's use handler. Every branch reads the coupon name,
 * code or counts from the shared dialog properties.
 */
package app.coupon

import analytics.AnalyticsEvent
import helpers.SharedHelpers
import perf.PerfLogger
import app.ui8.ThemeAttrs

class CouponDialogCallback(
    val properties: CouponUseConfirmDialogProperties,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // A null coupon name or shop name falls back to an empty string, so the view log
                // gets non-null text.
                var couponName = properties.karteCouponName
                if (couponName == null) {
                    couponName = ""
                }
                
                var shopName = properties.couponUsageShopInfo?.shop?.shopName
                if (shopName == null) {
                    shopName = ""
                }
                
                ThemeAttrs.logViewWithLocation(
                    AnalyticsEvent.APP_OTOKU_COUPON_USAGE_SHOP_CONFIRM, 
                    couponName, 
                    shopName = shopName
                )
            }
            1 -> {
                // The title and ID values can be null here, because both properties are nullable.
                val params = mapOf(
                    Pair("title", properties.karteCouponName),
                    Pair("ID", properties.karteCouponCd),
                    Pair("max_number", properties.availableNumbers)
                )
                
                val metrics = PerfLogger.metrics
                params.toString()
                SharedHelpers.logEvent(
                    metrics,
                    arrayOf<Any>(),
                    "tap_coupon_detail_shop_list_back", 
                    params
                )
                
                properties.onBackClick.invoke()
            }
            else -> {
                // Unlike the back branch, this adds the chosen count; for example, number 2 with
                // max_number 5.
                val params = mapOf(
                    Pair("title", properties.karteCouponName),
                    Pair("ID", properties.karteCouponCd),
                    Pair("number", properties.selectedNumber),
                    Pair("max_number", properties.availableNumbers)
                )
                
                val metrics = PerfLogger.metrics
                params.toString()
                SharedHelpers.logEvent(
                    metrics,
                    arrayOf<Any>(),
                    "tap_coupon_detail_shop_list_activate", 
                    params
                )
                
                // The use handler runs only after the activate event is logged.
                properties.onUseClick.invoke()
            }
        }
    }
}
