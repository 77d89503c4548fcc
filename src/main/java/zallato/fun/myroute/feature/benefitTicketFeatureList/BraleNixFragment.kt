/*
 * Shows BraleNixComposable, driven by the state of a fragment-scoped BraleNixViewModel, in a
 * ComposeView built in onCreateView. Each time the fragment resumes, it logs the
 * APP_OTOKU_LIMITED_TICKET view event.
 */
package zallato.`fun`.myroute.feature.benefitTicketFeatureList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import app.bralenix.BraleNixComposable
import app.bralenix.BraleNixViewModel
import app.di2.HiltBaseFragment
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BraleNixFragment : HiltBaseFragment() {

    /**
     * Scoped to this fragment, so its state survives configuration changes.
     */
    private val viewModel: BraleNixViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen or from the background logs the
        // event again.
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_LIMITED_TICKET)
    }

    @Composable
    private fun Content() {
        // The view model's state; the other version's buy-confirm screen is not in the navigation graph
        BraleNixComposable(viewModel.state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed. The view
        // model outlives it and keeps its state for the next view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { this@BraleNixFragment.Content() }
    }
}
