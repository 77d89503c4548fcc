/*
 * Gives the coupon detail fragment its view binding through the shared inflater and, once
 * attached, fills its karteClient from a component built on the activity's own.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import android.content.Context
import app.coupon.detail.FragmentCouponDetailInflater
import app.di5.FragmentComponent
import app.di5.AppComponent
import app.callbacks2.Provider
import databinding.FragmentCouponDetailBinding
import viewbinding.ViewBindingFragment

/** Hilt's generated base of CouponDetailFragment: its view binding, and the event tracker injected on attach. */
abstract class Hilt_CouponDetailFragment : ViewBindingFragment<FragmentCouponDetailBinding>(FragmentCouponDetailInflater.INFLATER) {
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity must be a Provider whose get() returns an AppComponent, and this must be a
        // CouponDetailFragment, or these casts throw; karteClient is set only after
        // super.onAttach, so it is unset before attach.
        val activityComponent = (requireActivity() as Provider).get() as AppComponent
        (this as CouponDetailFragment).karteClient = FragmentComponent(activityComponent.appModule, activityComponent, this).module.karteClient.get()
    }
}
