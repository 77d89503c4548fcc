/*
 * Hosts the coupon code entry screen in Compose and leaves it by popping the navigation back stack
 * whenever the view model or a following screen signals an outcome. Two flows from
 * CouponInputViewModel and three navigation result keys each lead to a pop. The collectors run in
 * the view lifecycle scope, so they stop when the view is destroyed and start again with a new
 * view.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.viewmodel.benefit.myticket.CouponInputViewModel
import app.di2.HiltBaseFragment
import app.ui8.observeNavResult

@AndroidEntryPoint
class CouponInputFragment : HiltBaseFragment() {

    val viewModel by viewModels<CouponInputViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CouponInputContent(fragment = this@CouponInputFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.couponResult.collect {
                // This pop is inclusive: it removes this destination's entry and everything above
                // it, so a coupon result leaves the input screen entirely.
                findNavController().popBackStack(R.id.couponInputFragment, true)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMessage.collect {
                // An error pops only the top entry, which may be a screen above this one rather
                // than this fragment.
                findNavController().popBackStack()
            }
        }

        observeNavResult<Any?>(R.id.couponInputFragment, "COUPON_INPUT_CODE_SCAN_SUCCESS") {
            val backStackEntry = findNavController().previousBackStackEntry
            // The top entry is dropped only when another coupon input entry sits directly below
            // it; otherwise the scan result changes nothing here.
            if (backStackEntry?.destination?.id == R.id.couponInputFragment) {
                findNavController().popBackStack()
            }
        }

        observeNavResult<Any?>(R.id.couponInputFragment, "COUPON_INPUT_FRAGMENT") {
            findNavController().popBackStack()
        }
        observeNavResult<Any?>(R.id.couponInputFragment, "RESULT_COUPON_TO_TICKET_BUYING") {
            findNavController().popBackStack()
        }
    }
}
