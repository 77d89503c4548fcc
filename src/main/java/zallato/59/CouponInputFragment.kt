package zallato.`fun`.myroute.view.fragment.benefit.myticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import ticket.detail.CampaignViewModel
import app.ui8.observeNavResult

@AndroidEntryPoint
class CouponInputFragment : Fragment() {

    val viewModel by viewModels<CampaignViewModel>()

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
        // Collectors run in the view lifecycle scope, so they stop when the view is destroyed and
        // start again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onResultSuccessFlow.collect {
                // Inclusive pop: removes this fragment and everything stacked above it.
                findNavController().popBackStack(R.id.couponInputFragment, true)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onResultFailer.collect {
                // On failure only the top entry is popped, leaving this fragment in place.
                findNavController().popBackStack()
            }
        }

        observeNavResult(R.id.couponInputFragment, "COUPON_INPUT_CODE_SCAN_SUCCESS") {
            // Pops only when the entry right below the current one is this fragment, meaning
            // exactly one destination sits above it; otherwise the stack is left as is.
            val backStackEntry = findNavController().previousBackStackEntry
            if (backStackEntry?.destination?.id == R.id.couponInputFragment) {
                findNavController().popBackStack()
            }
        }

        observeNavResult(R.id.couponInputFragment, "COUPON_INPUT_FRAGMENT") {
            findNavController().popBackStack()
        }
        observeNavResult(R.id.couponInputFragment, "RESULT_COUPON_TO_TICKET_BUYING") {
            findNavController().popBackStack()
        }
    }
}
