/*
 * Shows the special coupon campaigns as a Compose screen and passes item, scan and code-input taps
 * to CampaignViewModel, which does the navigation. When the view is created it starts the view
 * model and keeps campaigns collected. For a signed-out user it opens the login dialog and leaves
 * the screen unless login succeeds. A successful QR scan result makes it call getCampaign.
 */
package zallato.`52`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.di2.HiltBaseFragment
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.prefs.AppPrefs
import app.account.model.CampaignViewModel

@AndroidEntryPoint
class SpecialCouponFragment : HiltBaseFragment() {
    val viewModel: CampaignViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                SpecialCouponScreen(
                    campaigns = viewModel.campaigns,
                    viewModel = viewModel,
                    onClickItem = { id ->
                        viewModel.goToSpecialCouponDetailScreen(findNavController(), id)
                    },
                    onClickCodeScan = {
                        viewModel.goToQrCodeScanScreen(findNavController())
                    },
                    onClickInputCode = {
                        viewModel.goToInputCodeScreen(findNavController())
                    },
                )
            }
        }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.APP_MYPAGE_SPECIAL_COUPON)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs each time the view is created, not once per fragment instance.
        viewModel.start()
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector discards every value; it only keeps campaigns being collected for as
            // long as the view exists.
            viewModel.campaigns.collect { }
        }

        // ログイン処理判定
        if (findNavController().currentDestination?.id != R.id.login_only_dialog) {
            if (!AppPrefs.isLoggedIn()) {
                // ログイン処理から戻ってきたか判定
                observeNavResult(R.id.mypageSpecialCoupon, "authResult") { isLogged: Boolean? ->
                    if (isLogged != true) {
                        // ログインしていないなら戻る
                        findNavController().popBackStack()
                    }
                }

                // ログイン画面を表示
                val navController = findNavController()
                if (navController.currentDestination?.id != R.id.login_only_dialog) {
                    val entry = navController.currentBackStackEntry?.savedStateHandle
                    // A leftover authResult from an earlier login is removed first so that it
                    // cannot decide this attempt.
                    if (entry?.contains("authResult") == true) {
                        entry.remove<Boolean?>("authResult")
                    }
                    navController.navigate(R.id.nav_login_dialog, null)
                }
            }
        }

        // QR画面から遷移
        observeNavResult(R.id.mypageSpecialCoupon, "PROMOTION_CODE_SCAN_SUCCESS") { isToken: Boolean? ->
            if (isToken == true) {
                viewModel.getCampaign()
            }
        }
    }
}
