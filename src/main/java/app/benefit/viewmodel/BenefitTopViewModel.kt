/*
 * Derives the benefit top page's streams from one mutable tab-data state. ContentsTabFlow projects
 * the tab sections, the selected area list and the initialization items out of it, and each
 * projection re-emits whenever the repository's ticket state changes. The initialization items are
 * then combined with the selected sub-category. The selected area paired with that sub-category
 * feeds a shared side-effect stream. Writers update _state and _selectedBenefitSubCategory, and
 * the derived streams follow.
 */
package app.benefit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginFlow
import app.benefit.BenefitContentsTabData
import app.benefit.ReasonableTopInfoLoader
import app.benefit.flow.ContentsTabFlow
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import ticket.Category2 as SubCategory
import app.ui6.TabIndicatorHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class BenefitTopViewModel(
    takeValidSubCategoryCodeUseCase: TabIndicatorHelper,
    getReasonableTopInfoUseCase: ReasonableTopInfoLoader,
    areaRepository: RegionAreaManager,
    ticketRepository: TicketRepository,
    userRepository: LoginFlow
): ViewModel() {

    internal val ticketRepository = ticketRepository
    internal val takeValidSubCategoryCodeUseCase = takeValidSubCategoryCodeUseCase
    internal val getReasonableTopInfoUseCase = getReasonableTopInfoUseCase
    internal val areaRepository = areaRepository
    private val userRepository = userRepository
    /**
     * Starts null. The sideEffect stream receives it together with the selected area, and
     * PairEmitLambda decides what to emit from the pair.
     */
    internal val _selectedBenefitSubCategory = MutableStateFlow<SubCategory?>(null)
    val selectedBenefitSubCategory = _selectedBenefitSubCategory.asStateFlow()
    private val _isSystemAvailable = MutableStateFlow(true)
    val isSystemAvailable = _isSystemAvailable.asStateFlow()
    internal val _state = MutableStateFlow(BenefitContentsTabData())
    /** True while RouteLoadLambda loads the tab data. */
    val isLoadingState = MutableStateFlow(false)
    /** The page's last request (RouteLoadLambda's update keeps only its display type). */
    val inputData = MutableStateFlow<InputBenefitData?>(null)
    /**
     * The ticket state value is discarded; it is combined only so that each ticket change re-emits
     * the current sections. As with any combine, nothing is emitted until both sources have a
     * value, so the initial empty list stays in place until then.
     */
    val state = combineTransform(
        ContentsTabFlow(_state, 7).stateIn(viewModelScope, r70.v1_2.b, emptyList()),
        ticketRepository.ticketStateFlow,
        { sections, _ -> emit(sections) }
    ).stateIn(viewModelScope, r70.v1_2.a(2), emptyList())
    val selectedArea = ContentsTabFlow(_state, 8).stateIn(viewModelScope, r70.v1_2.b, emptyList())
    /**
     * Items pass through TicketFilterLambda together with the selected sub-category, so a change
     * of category or ticket state recomputes them.
     */
    val initializationEvents = combineTransform(
        combineTransform(
            ContentsTabFlow(_state, 9).stateIn(viewModelScope, r70.v1_2.b, emptyList()),
            ticketRepository.ticketStateFlow,
            { items, _ -> emit(items) }
        ),
        selectedBenefitSubCategory,
        TicketFilterLambda(1)
    ).stateIn(viewModelScope, r70.v1_2.b, emptyList())
    /**
     * Shared rather than held as state, so late collectors get no current value beyond what the
     * sharing setup replays.
     */
    val sideEffect = combineTransform(
        areaRepository.selectedArea,
        selectedBenefitSubCategory,
        { area, category -> PairEmitLambda()(this, area, category) }
    ).shareIn(viewModelScope, r70.v1_2.a(3))
}
