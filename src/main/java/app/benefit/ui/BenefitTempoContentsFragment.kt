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
 * The shops tab page of the benefit screen (zallato/56/BenefitFragment), as its siblings: its view model (case 12)
 * loads the area's shop top (RouteLoadLambda, the shop display type), again for each area picked; the page lists the
 * shops' tickets of the selected sub-category (BenefitTicketContents), and a tap opens the ticket's detail.
 */
@AndroidEntryPoint
class BenefitTempoContentsFragment : HiltBaseFragment() {

    val tempoViewModel by viewModels<BenefitTopViewModel> { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val viewModel = tempoViewModel
                val tickets by viewModel.initializationEvents.collectAsState()
                val categories by viewModel.selectedArea.collectAsState()
                val selected by viewModel.selectedBenefitSubCategory.collectAsState()
                BenefitTicketContents(
                    tickets.filterIsInstance<TicketSectionItem>(),
                    categories.filterIsInstance<Category2>(),
                    selected,
                    onCategoryClick = { viewModel._selectedBenefitSubCategory.value = it },
                    onTicketClick = { findNavController().navigate(ActionGlobalToTicketDetailFragment(it.cd.toString(), it, false, false, false)) },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = tempoViewModel
        // Loads the page for the selected area (none at first: the server's pick), and again for each area picked later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.areaRepository.selectedArea.collect {
                RouteLoadLambda(viewModel, InputBenefitData(ProductType.TEMPO.value, null, null)) { viewModel.inputData.value = it }()
            }
        }
    }
}
