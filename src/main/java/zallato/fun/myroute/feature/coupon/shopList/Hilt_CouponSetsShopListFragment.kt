package zallato.`fun`.myroute.feature.coupon.shopList

import android.content.Context
import app.di2.HiltBaseFragment
import app.di5.FragmentComponent

/** Hilt's generated base of CouponSetsShopListFragment: the app's view model factory, and the event tracker injected on attach. */
abstract class Hilt_CouponSetsShopListFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as CouponSetsShopListFragment).couponRepository = (get() as FragmentComponent).module.karteClient.get()
    }
}
