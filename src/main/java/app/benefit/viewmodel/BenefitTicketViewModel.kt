/*
 * Holds the state behind the benefit ticket screen: a filter read once from the saved state, the
 * selected area's name, the repository's ticket state, and a UI state whose three click references
 * name methods of this view model. Construction starts an initial load in viewModelScope. After
 * that, updateFilter replaces the filter, markBenefitVisited records the first visit in
 * preferences, and clearSavedState empties the saved state.
 */
package app.benefit.viewmodel

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProductionFlavorConfig
import benefit.BenefitUiState
import app.benefit.state.NoAction
import app.ticket.data2.TicketInUseState
import app.ticket8.MyRouteAgreementRepository
import app.ticket8.RegionAreaManager
import app.ticket8.TicketRepository
import app.ticket8.ProductType
import app.ticket6.ResourceHolder as InUseTicketInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BenefitTicketViewModel(
    ticketRepository: TicketRepository,
    savedStateHandle: SavedStateHandle,
    inUseTicketInfoUseCase: InUseTicketInfo,
    visitRepository: MyRouteAgreementRepository,
    areaRepository: RegionAreaManager,
    config: ProductionFlavorConfig
) : ViewModel() {
    val _productTypeFlow: MutableStateFlow<ProductType> = MutableStateFlow(ProductType.TICKET)
    internal val ticketRepository = ticketRepository
    private val savedStateHandle = savedStateHandle
    internal val inUseTicketInfoUseCase = inUseTicketInfoUseCase
    private val visitRepository = visitRepository
    internal val areaRepository = areaRepository
    /**
     * Each key is read only when it is present, so a missing argument leaves that filter field
     * null.
     */
    private val _filterState = run {
        val type = if (savedStateHandle.contains("displayType")) savedStateHandle.get<String>("displayType") else null
        val areaCode = if (savedStateHandle.contains("areaCode")) savedStateHandle.get<String>("areaCode") else null
        val subcategoryId = if (savedStateHandle.contains("subCategoryCd")) {
            savedStateHandle.get<String>("subCategoryCd")
        } else null
        // A non-numeric sub-category code becomes null instead of failing: "12" gives 12, "abc"
        // gives null, and a missing key also gives null.
        val selectedSubCategoryCodeInt = if (subcategoryId != null) {
            subcategoryId.toIntOrNull()
        } else null
        MutableStateFlow(
            InputBenefitData(type, areaCode, selectedSubCategoryCodeInt)
        )
    }
    val filterCondition: StateFlow<InputBenefitData?> = _filterState.asStateFlow()
    val isBenefitVisitedFlag: Boolean = true
    /**
     * Holds false until AreaSelectedFlow first emits from the repository's selected area.
     */
    val areaNameState = AreaSelectedFlow(2, areaRepository.selectedArea, this).stateIn(viewModelScope, r70.v1_2.b, false)
    val ticketInfo = ticketRepository.ticketStateFlow
    /**
     * Starts with NoAction, empty text and a zero count. The three references carry indices 0, 1
     * and 2 and name the title, my-ticket and using-ticket click methods.
     */
    internal val uiState = MutableStateFlow(
        BenefitUiState(
            false,
            false,
            "",
            0,
            TicketInUseState(),
            NoAction,
            TicketClickReference(0, this, BenefitTicketViewModel::class.java, "onTitleClick", "onTitleClick()V", 0, 0),
            TicketClickReference(0, this, BenefitTicketViewModel::class.java, "onMyTicketClick", "onMyTicketClick()V", 0, 1),
            TicketClickReference(0, this, BenefitTicketViewModel::class.java, "onUsingTicketClick", "onUsingTicketClick()V", 0, 2)
        )
    )
    val uiStateFlow: StateFlow<BenefitUiState> = uiState.asStateFlow()

    init {
        // Runs once per view model instance and is cancelled along with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch(block = InitialLoadLambda(this, null, 2))
    }

    fun clearSavedState() {
        // Removes every saved key, including the filter keys read at construction, but leaves the
        // current filter state as it is.
        for (key in savedStateHandle.keys()) {
            savedStateHandle.remove<Any?>(key)
        }
    }

    fun markBenefitVisited() {
        val preferences = visitRepository.preferences
        // The launch event is logged only before the first recorded visit and only while the
        // stored count is 0 or 1. A count of 2, or a negative count, skips it.
        if (!preferences.getBoolean("IS_BENEFIT_FRAGMENT_VISITED", false)) {
            val count = preferences.getInt("OUTING_INFORMATION", 0)
            if (count >= 0 && count < 2) {
                AnalyticsLogger.logEvent(AnalyticsEvent.VIEW_APP_OTOKU_TICKET_ON_INITIAL_LAUNCH, null)
            }
        }
        // The visited flag is written on every call, so later calls never log again. apply()
        // writes it asynchronously.
        val editor = preferences.edit()
        editor.putBoolean("IS_BENEFIT_FRAGMENT_VISITED", true)
        editor.apply()
    }

    fun updateFilter(data: InputBenefitData) {
        // Replaces the whole filter, so any field left null in data is cleared rather than merged
        // with the old value.
        _filterState.value = data
    }
}
