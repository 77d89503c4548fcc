package zallato.`fun`.myroute.feature.benefit.galdebex.usageHistoryDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import app.usage.UsageDetail
import dagger.hilt.android.AndroidEntryPoint

/**
 * A plain host for UsageDetail. No arguments or state are passed from this fragment; on the app's Hilt base, its
 * view model (HistoryDetailViewModel) comes from the app's factory.
 */
@AndroidEntryPoint
class CPUsageHistoryDetailFragment : HiltBaseFragment() {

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
