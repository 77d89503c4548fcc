package app.benefit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginFlow
import app.benefit.BenefitContentsTabData
import app.benefit.ReasonableTopInfoLoader
import app.benefit.flow.ContentsTabFlow
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import app.ticket.data.SubCategory
import app.ui6.TabIndicatorHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

/**
 * Screen state is derived from one mutable tab state combined with ticket, area and selected
 * sub-category sources; every list flow starts as an empty list until its sources produce a value.
 */
class BenefitTopViewModel(
    takeValidSubCategoryCodeUseCase: TabIndicatorHelper,
    getReasonableTopInfoUseCase: ReasonableTopInfoLoader,
    areaRepository: RegionAreaManager,
    ticketRepository: TicketRepository,
    userRepository: LoginFlow
): ViewModel() {

    private val ticketRepository = ticketRepository
    private val takeValidSubCategoryCodeUseCase = takeValidSubCategoryCodeUseCase
    private val getReasonableTopInfoUseCase = getReasonableTopInfoUseCase
    private val areaRepository = areaRepository
    private val userRepository = userRepository
    /**
     * Null until a sub-category is chosen, so flows combined with it first see null.
     */
    private val _selectedBenefitSubCategory = MutableStateFlow<SubCategory?>(null)
    val selectedBenefitSubCategory = _selectedBenefitSubCategory.asStateFlow()
    private val _isSystemAvailable = MutableStateFlow(true)
    val isSystemAvailable = _isSystemAvailable.asStateFlow()
    private val _state = MutableStateFlow(BenefitContentsTabData())
    val state = combineTransform(
        ContentsTabFlow(_state, 7).stateIn(viewModelScope, r70.v1_2.b, emptyList()),
        ticketRepository.ticketUpdates,
        CategoryTicketCombiner(4, null)
    ).stateIn(viewModelScope, r70.v1_2.a(2), emptyList())
    val selectedArea = ContentsTabFlow(_state, 8).stateIn(viewModelScope, r70.v1_2.b, emptyList())
    val initializationEvents = combineTransform(
        combineTransform(
            ContentsTabFlow(_state, 9).stateIn(viewModelScope, r70.v1_2.b, emptyList()),
            ticketRepository.ticketState,
            TicketStateCombiner(this, null)
        ),
        selectedBenefitSubCategory,
        SelectedCategoryCombiner(4, 0, null)
    ).stateIn(viewModelScope, r70.v1_2.b, emptyList())
    /**
     * shareIn keeps no replay here, so each value reaches only collectors already subscribed when
     * it is emitted.
     */
    val sideEffect = combineTransform(
        areaRepository.selectedArea,
        selectedBenefitSubCategory,
        AreaCategoryCombiner(4, null)
    ).shareIn(viewModelScope, r70.v1_2.a(3))
}
