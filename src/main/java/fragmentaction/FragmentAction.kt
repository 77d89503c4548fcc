package fragmentaction

import zallato.`fun`.myroute.feature.coupon.CouponHomeFragment
import zallato.`fun`.myroute.view.fragment.benefit.coupon.CouponDetailFragment

/** The coupon detail's way on from a message (kind 4: the use-later list, the coupon home's page). */
class FragmentAction(private val fragment: CouponDetailFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = CouponHomeFragment.navigateToCouponHome(fragment, fragment.karteClient)
}
