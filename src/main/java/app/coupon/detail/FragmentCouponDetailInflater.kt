/*
 * Wraps FragmentCouponDetailBinding.inflate as a three-argument function, so the one shared
 * INFLATER can be passed wherever an inflater function is expected. The Boolean is forwarded
 * unchanged as the attach-to-parent flag.
 */
package app.coupon.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentCouponDetailBinding

class FragmentCouponDetailInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCouponDetailBinding> {
    override operator fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        numViewsFlag: Boolean,
    ): FragmentCouponDetailBinding {
        return FragmentCouponDetailBinding.inflate(
            layoutInflater,
            viewGroup,
            numViewsFlag,
        )
    }

    companion object {
        @JvmField
        val INFLATER: FragmentCouponDetailInflater = FragmentCouponDetailInflater()
    }
}
