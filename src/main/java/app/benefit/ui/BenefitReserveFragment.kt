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
import app.benefit.flow.ContentsTabFlow
import app.benefit.viewmodel.BenefitTopViewModel
import app.benefit.viewmodel.InputBenefitData
import app.benefit.viewmodel.RouteLoadLambda
import app.benefit.viewmodel.TicketFilterLambda
import app.content.MobilityNavigator
import app.di2.HiltBaseFragment
import app.ticket8.ProductType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch
import ticket.Category2
import zallato.`fun`.myroute.data.entity.common.Mobility

/**
 * The reservations tab page of the benefit screen (zallato/56/BenefitFragment), as its siblings: its view model (case
 * 12) loads the area's reservation top (RouteLoadLambda, the reserve display type), again for each area picked; the page
 * lists the mobility services of the selected sub-category (TicketFilterLambda kind 0), and a tap opens the service's
 * reservation detail (MobilityNavigator.navigateToBizCompany).
 */
@AndroidEntryPoint
class BenefitReserveFragment : HiltBaseFragment() {

    val benefitViewModel by viewModels<BenefitTopViewModel> { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val viewModel = benefitViewModel
            val mobilityFlow = combineTransform(ContentsTabFlow(viewModel._state, 9), viewModel.selectedBenefitSubCategory, TicketFilterLambda(0))
            setContent {
                val mobilities by mobilityFlow.collectAsState(emptyList())
                val categories by viewModel.selectedArea.collectAsState()
                val selected by viewModel.selectedBenefitSubCategory.collectAsState()
                BenefitReserveContents(
                    mobilities.filterIsInstance<Mobility>(),
                    categories.filterIsInstance<Category2>(),
                    selected,
                    onCategoryClick = { viewModel._selectedBenefitSubCategory.value = it },
                    onMobilityClick = { MobilityNavigator.navigateToBizCompany(this, it) },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = benefitViewModel
        // Loads the page for the selected area (none at first: the server's pick), and again for each area picked later.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.areaRepository.selectedArea.collect {
                RouteLoadLambda(viewModel, InputBenefitData(ProductType.RESERVE.value, null, null)) { viewModel.inputData.value = it }()
            }
        }
    }
}
