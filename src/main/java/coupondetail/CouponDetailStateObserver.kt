package coupondetail

import androidx.lifecycle.Observer
import ticket.Coupon
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment

/**
 * Follows the detail's coupon while the screen is resumed (kind 0): the loaded coupon's usage kind decides what its
 * use button starts ([CouponDetailFragment.trackCouponDetailStart]).
 */
class CouponDetailStateObserver(private val fragment: CouponDetailFragment, private val kind: Int) : Observer<Coupon?> {
    override fun onChanged(value: Coupon?) {
        value?.usageKind?.let { fragment.couponUsageKind = it }
    }
}
