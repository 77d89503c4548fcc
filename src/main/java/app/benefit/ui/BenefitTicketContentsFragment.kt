package app.benefit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.benefit.viewmodel.BenefitTopViewModel
import app.benefit.viewmodel.InputBenefitData
import app.benefit.viewmodel.RouteLoadLambda
import app.di2.HiltBaseFragment
import app.navigation.args.ActionGlobalToTicketDetailFragment
import app.ticket8.ProductType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ticket.Category2
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/**
 * The tickets tab page of the benefit screen (zallato/56/BenefitFragment), as its siblings BenefitReserveFragment and
 * BenefitTempoContentsFragment: its view model (case 12) loads the area's ticket top (RouteLoadLambda, the ticket
 * display type), again for each area picked, and the page lists the tickets for sale of the selected sub-category; a
 * tap opens the ticket's detail.
 */
@AndroidEntryPoint
class BenefitTicketContentsFragment : HiltBaseFragment() {

    val ticketViewModel = viewModels<BenefitTopViewModel> { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewModel = ticketViewModel.value
                val tickets by viewModel.initializationEvents.collectAsState()
                val categories by viewModel.selectedArea.collectAsState()
                val selected by viewModel.selectedBenefitSubCategory.collectAsState()
                BenefitTicketContents(
                    tickets.filterIsInstance<TicketSectionItem>(),
                    categories.filterIsInstance<Category2>(),
                    selected,
                    onCategoryClick = { viewModel._selectedBenefitSubCategory.value = it },
                    onTicketClick = ::openTicketDetail,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ticketViewModel.value
        // Loads the page for the selected area (none at first: the server's pick), and again for each area picked later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.areaRepository.selectedArea.collect {
                RouteLoadLambda(viewModel, InputBenefitData(ProductType.TICKET.value, null, null)) { viewModel.inputData.value = it }()
            }
        }
    }

    /** As the benefit list's ticket tap (app/benefit/click/BenefitClickHandler kind 0): the ticket's detail. */
    private fun openTicketDetail(ticket: TicketSectionItem) {
        findNavController().navigate(ActionGlobalToTicketDetailFragment(ticket.cd.toString(), ticket, false, false, false))
    }
}
