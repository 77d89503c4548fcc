/*
 * Shows a coupon set's shop list in Compose and routes its actions: the QR button opens the scan
 * dialog, a used coupon replaces this screen with the multiple-usage success screen, and back
 * returns to coupon home. Strings from the scan and code-entry screens are read by key and passed
 * to ShopListFragmentLambda with tags 0 and 1, while closing the dialog calls it with tag 2 and
 * null.
 */
package zallato.`fun`.myroute.feature.coupon.shopList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.coupon2.CouponSetsShopListFragmentArgs
import app.coupon2.CouponSetsShopListViewModel
import app.coupon2.ShopListFragmentLambda
import dagger.hilt.android.AndroidEntryPoint
import app.ui8.observeNavResult
import javax.inject.Inject
import navigation.navigateSafely
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.`fun`.myroute.feature.coupon.CouponHomeFragment

/**
 * Fragment-scoped ViewModel and navigation arguments feed a single Compose screen. Scan and
 * code-entry results come back through the navigation result store; the QR button opens the reading.
 */
@AndroidEntryPoint
class CouponSetsShopListFragment : Hilt_CouponSetsShopListFragment() {

    val viewModel by viewModels<CouponSetsShopListViewModel>()
    /**
     * Despite its name this holds the navigation arguments; couponName is the only value read from
     * it.
     */
    private val couponViewModel by navArgs<CouponSetsShopListFragmentArgs>()

    /**
     * Its only use here is as the argument passed to CouponHomeFragment.navigateToCouponHome when
     * the screen navigates back.
     */
    @Inject
    lateinit var couponRepository: KarteClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposal follows the view lifecycle, so the composition ends when the fragment's
            // view is destroyed and a recreated view builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CouponSetsShopListContent(
                    viewModel = viewModel,
                    couponName = couponViewModel.couponName,
                    onQrScanClick = { navigateSafely(R.id.couponSetsShopListFragment) { it.navigate(R.id.action_global_to_coupon_qr_code_dialog) } },
                    onDialogClose = { ShopListFragmentLambda(this@CouponSetsShopListFragment, 2)(null) },
                    // The shop list gives way to the success screen, as the coupon's use event does.
                    onUsed = {
                        navigateSafely(R.id.couponSetsShopListFragment) { nav ->
                            nav.popBackStack()
                            // Popping first means back from the success screen does not return to
                            // this list; the used-coupon data travels under the key successData.
                            nav.navigate(R.id.multipleCouponUsageSuccessFragment, bundleOf("successData" to it, "resultKey" to "multiple_coupon_usage_success"))
                        }
                    },
                    navigateBack = {
                        CouponHomeFragment.navigateToCouponHome(this@CouponSetsShopListFragment, couponRepository)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A string arrives here only if the scan or code-entry screen sets its result under the
        // same key; each delivered value goes to the matching callback.
        observeNavResult<String>(R.id.couponSetsShopListFragment, "coupon_qr_info_read_success") {
            ShopListFragmentLambda(this, 0)(it)
        }
        observeNavResult<String>(R.id.couponSetsShopListFragment, "coupon_input_code_success") {
            ShopListFragmentLambda(this, 1)(it)
        }
    }
}
