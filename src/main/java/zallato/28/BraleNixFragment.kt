package zallato.`fun`.myroute.feature.benefitTicketFeatureList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import app.bralenix.BraleNixComposable
import app.bralenix.BraleNixViewModel
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BraleNixFragment : Fragment() {

    /**
     * Scoped to this fragment, so ticketFactories survive configuration changes.
     */
    private val viewModel: BraleNixViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen from a later one logs the view again.
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_LIMITED_TICKET)
    }

    @Composable
    private fun Content() {
        // Navigation copies each field from the chosen item's targetOw.ticket into the destination
        // arguments. isSelected is always true on this path.
        BraleNixComposable(
            ticketFactories = viewModel.ticketFactories,
            onNavigateNextPage = {
                findNavController().navigate(BraleNixFragmentDirections.actionBraleNixFragmentToZallatoBuyConfirmFragment(
                    uuid = it.targetOw.ticket.uuid,
                    vehicleUuid = it.targetOw.ticket.vehicleUuid,
                    productLabel = it.targetOw.ticket.productLabel,
                    giveAwayKind = it.targetOw.ticket.giveAwayKind,
                    productUuid = it.targetOw.ticket.productUuid,
                    hasPayment = it.targetOw.ticket.hasPayment,
                    giveAwayLabel = it.targetOw.ticket.giveAwayLabel,
                    isSelected = true
                ))
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { Content() }
    }
}
