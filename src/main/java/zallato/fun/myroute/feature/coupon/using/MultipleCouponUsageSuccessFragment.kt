/*
 * Hosts the Compose success screen shown after several coupons are used, backed by a
 * fragment-scoped view model, and sends the user to coupon home when the content asks.
 */
package zallato.`fun`.myroute.feature.coupon.using

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui2.MultipleCouponUsageSuccessViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.analytics2.KarteClient
import zallato.`fun`.myroute.feature.coupon.CouponHomeFragment

@AndroidEntryPoint
class MultipleCouponUsageSuccessFragment : Hilt_MultipleCouponUsageSuccessFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes and is cleared only when the
     * fragment is finally destroyed.
     */
    private val viewModel by viewModels<MultipleCouponUsageSuccessViewModel>()

    /**
     * Injected by Hilt; it is used only as an argument to the coupon-home navigation.
     */
    @Inject
    lateinit var couponRepository: KarteClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MultipleCouponUsageSuccessContent(
                    viewModel = viewModel,
                    navigateToHomeCoupon = {
                        CouponHomeFragment.navigateToCouponHome(this@MultipleCouponUsageSuccessFragment, couponRepository)
                    }
                )
            }
        }
    }
}
