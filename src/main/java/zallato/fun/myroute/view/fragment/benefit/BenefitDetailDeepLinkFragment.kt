/*
 * Shows an empty ComposeView and, once the view exists, starts BenefitDetailDeepLinkCollector in
 * the view lifecycle's coroutine scope, so that work is cancelled when the view is destroyed.
 */
package zallato.`fun`.myroute.view.fragment.benefit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.benefit.ui.BenefitDetailDeepLinkCollector
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.benefit.viewmodel.BenefitTicketSearchViewModel

@AndroidEntryPoint
class BenefitDetailDeepLinkFragment : HiltBaseFragment() {
    val viewModel: BenefitTicketSearchViewModel by viewModels { defaultViewModelProviderFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The collector gets this fragment and its view; because the scope is
        // viewLifecycleOwner's, each recreated view launches a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch(block = BenefitDetailDeepLinkCollector(this, view, 0))
    }
}
