package zallato.`fun`.myroute.feature.benefit.galdebex.usageHistoryDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.usage.UsageDetail
import dagger.hilt.android.AndroidEntryPoint

/**
 * A plain host for UsageDetail. No arguments or state are passed from this fragment.
 */
@AndroidEntryPoint
class CPUsageHistoryDetailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition with the fragment's view, not the fragment, so a back-stack
        // entry keeps no composition alive.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { UsageDetail() }
    }
}
