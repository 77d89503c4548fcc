/*
 * Holds the state for the benefit screen and exposes it as StateFlows. At construction it reads
 * filter arguments from the SavedStateHandle into inputBenefitData. The init block then starts
 * four collectors that copy the ticket count, region name, in-use station and imminent-invalidity
 * flag into a single PassArgs uiState. PassArgs carries three callbacks bound to this class,
 * through which the screen switches regionState between my-ticket mode, using-ticket mode and a
 * ticket-detail action built from the current ticket notice. Search words and visit analytics are
 * passed on to the repositories.
 */
package zallato.`34`

import uistate.PassAction
import uistate.PassArgs
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import ticket.PreferenceKeys
import ticket.toTicketInfo
import ticket.TicketType
import appconfig.FeatureConfig
import usecase.InUseTicketInfoUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.AreaRepository
import zallato.TicketRepository
import zallato.VisitRepository
import zallato.`fun`.myroute.view.fragment.benefit.TimetableFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitViewModel(
    private val ticketRepository: TicketRepository,
    private val savedStateHandle: SavedStateHandle,
    private val inUseTicketInfoUseCase: InUseTicketInfoUseCase,
    private val visitRepository: VisitRepository,
    private val areaRepository: AreaRepository,
    config: FeatureConfig
) : ViewModel() {

    private val selectedTab = MutableStateFlow(PreferenceKeys.TICKET)
    /**
     * Read once at construction, so later changes to the config are not reflected in
     * areaRestrictedFlow.
     */
    private val configFlag: Boolean = config.isEnabled()

    /**
     * Seeded from the saved-state arguments; setInputBenefitData replaces the whole value
     * afterwards.
     */
    private val inputBenefitData = MutableStateFlow(getBenefitArguments().toInputBenefitData())
    val inputBenefitDataFlow: StateFlow<InputBenefitData> = inputBenefitData.asStateFlow()
    data class InputBenefitData(
        val displayType: String? = null,
        val areaCode: String? = null,
        val categoryCode: Int? = null
    )

    /**
     * True only when the selected region's alias code equals the fixed code and the feature is
     * disabled. A null region gives false, and false is also the value until the first region
     * arrives.
     */
    val areaRestrictedFlow: StateFlow<Boolean> = areaRepository.selectedRegionFlow().map { regionItem ->
        // 対象エリアかつ設定が無効の場合に制限
        regionItem?.areaAliasCode == "990201" && !configFlag
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val searchWordFlow: StateFlow<String?> = ticketRepository.searchWordFlow

    /**
     * The three callbacks are method references, so every mode change the screen triggers goes
     * back through this class and lands in regionState.
     */
    private val uiState = MutableStateFlow(
        PassArgs(
            onSetUsingTicketMode = ::onTitleClick,
            onSetMyTicketMode = ::onMyTicketClick,
            onOpenTicketDetail = ::onUsingTicketClick
        )
    )
    val uiStateFlow: StateFlow<PassArgs> = uiState.asStateFlow()

    init {
        // The init block must stay below uiState and the other properties, since the collectors
        // write to uiState as soon as they start.
        startObservers()
    }

    private fun onMyTicketClick() {
        viewModelScope.launch {
            uiState.update { it.copy(regionState = PassAction.MyTicketMode) }
        }
    }

    private fun onTitleClick() {
        viewModelScope.launch {
            uiState.update { it.copy(regionState = PassAction.UsingTicketMode) }
        }
    }

    private fun startObservers() {
        viewModelScope.launch {
            launch {
                // Each collector overwrites only its own field of PassArgs and keeps the fields
                // set by the other collectors.
                ticketRepository.getCountFlow().collectLatest { ticketCount ->
                    uiState.value = uiState.value.copy(ticketCount = ticketCount)
                }
            }
            launch {
                areaRepository.selectedRegionFlow().collectLatest { regionItem ->
                    uiState.value = uiState.value.copy(regionName = regionItem?.name ?: "")
                }
            }
            launch {
                inUseTicketInfoUseCase.observeInUseTicketInfo().collectLatest { station ->
                    uiState.value = uiState.value.copy(selectedStation = station)
                }
            }
            launch {
                // A null notice or a size of 0 gives false; a size of 3 gives true.
                ticketRepository.getTicketNotice().collectLatest { ticketNotice ->
                    uiState.value = uiState.value.copy(
                        hasImminentInvalidity = (ticketNotice?.imminentInvalidityTicketSize ?: 0) > 0
                    )
                }
            }
        }
    }

    fun onDialogDismissed() {
        uiState.update { it.copy(regionState = PassAction.DialogDismissed) }
    }

    private fun onUsingTicketClick() {
        // When regionState already reports isSet(), a click only returns to my-ticket mode instead
        // of opening a detail.
        if (uiStateFlow.value.regionState.isSet()) {
            uiState.update { it.copy(regionState = PassAction.MyTicketMode) }
        } else {
            // Nothing happens when there is no current notice, its usedTicketInfo list is empty,
            // its ticketKey is null or empty, or its typeDetail is null.
            ticketRepository.getTicketNotice().value?.let { ticketNotice ->
                ticketNotice.usedTicketInfo.firstOrNull() ?: return@let
                val ticketKey = ticketNotice.ticketKey
                val typeDetail = ticketNotice.typeDetail
                if (ticketKey.isNullOrEmpty() || typeDetail == null) return@let

                // Only the three listed types set an action; any other type leaves regionState
                // unchanged.
                when (TicketType.fromValue(ticketNotice.type)) {
                    TicketType.TICKET -> {
                        val passAction = PassAction.UsingTicket(
                            qrKind = ticketNotice.qrKind,
                            ticketInfo = ticketNotice.toTicketInfo()
                        )
                        uiState.update { it.copy(regionState = passAction) }
                    }
                    TicketType.CATALOG -> {
                        val passAction = PassAction.CatalogTicket(
                            ticketInfo = ticketNotice.toTicketInfo()
                        )
                        uiState.update { it.copy(regionState = passAction) }
                    }
                    TicketType.COMMUTER_PASS -> {
                        val passAction = PassAction.GaldeBex(
                            ticketInfo = ticketNotice.toTicketInfo()
                        )
                        uiState.update { it.copy(regionState = passAction) }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun TimetableFilter.toInputBenefitData(): InputBenefitData {
        // A categoryCode of "12" becomes 12, while a non-numeric value such as "abc" becomes null.
        return InputBenefitData(displayType, areaCode, categoryCode?.toIntOrNull())
    }

    fun saveSearchWords(searchWord: String) {
        viewModelScope.launch {
            ticketRepository.saveSearchWord(searchWord)
        }
    }

    fun clearSavedSearchWords() {
        // Removes every key, including the ones getBenefitArguments reads, but leaves
        // inputBenefitData as it is.
        savedStateHandle.keys().forEach {
            savedStateHandle.remove<Any>(it)
        }
    }

    fun getBenefitArguments(): TimetableFilter {
        return TimetableFilter.fromSavedStateHandle(savedStateHandle)
    }

    /**
     * Returns the mutable flow itself, so callers can change the selected tab directly; it starts
     * at PreferenceKeys.TICKET.
     */
    fun getSelectedTabFlow(): MutableStateFlow<PreferenceKeys> {
        return selectedTab
    }

    fun onScreenStart() {
        scheduleAnalyticsEvent()
    }

    /**
     * markVisited runs on every call after the check, so the check always sees the state from
     * before this visit.
     */
    private fun scheduleAnalyticsEvent() {
        // 初回起動時のみ実行
        if (!visitRepository.hasVisitedBefore()) {
            val currentCount = visitRepository.getVisitCount()
            // The event is logged only when no earlier visit is recorded and the count is 0 or 1;
            // a count of 2 logs nothing.
            if (currentCount in 0..1) {
                AnalyticsLogger.log(AnalyticsEvent.VIEW_APP_OTOKU_TICKET_ON_INITIAL_LAUNCH, null)
            }
        }

        // 今回の訪問を記録
        visitRepository.markVisited()
    }

    fun setInputBenefitData(data: InputBenefitData) {
        inputBenefitData.value = data
    }

}
