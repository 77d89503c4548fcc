package zallato.`fun`.myroute.feature.coupon.using

import android.content.Context
import app.di2.HiltBaseFragment
import app.di5.FragmentComponent

/** Hilt's generated base of MultipleCouponUsageSuccessFragment: the app's view model factory, and the event tracker injected on attach. */
abstract class Hilt_MultipleCouponUsageSuccessFragment : HiltBaseFragment() {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as MultipleCouponUsageSuccessFragment).couponRepository = (get() as FragmentComponent).module.karteClient.get()
    }
}
