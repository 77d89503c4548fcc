/*
 * Keeps the commuter pass benefit screen's state in step with the selected area. The state starts
 * with the current area's ad unit id. The init block then starts a collector that, for each
 * non-null area, marks loading, fetches the companies for the area's codes, stores them and clears
 * any chosen company. selectCompany records the user's pick, and sendSelectCompanyEvent reads that
 * pick back for analytics.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex

import uistate.BenefitCommuterPassUiState
import company.TicketArgs
import app.analytics2.KarteClient
import analytics.AnalyticsEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.AreaRepository
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BenefitGaldeBexViewModel(
    private val areaRepository: AreaRepository,
    private val cpRepository: GaldeBexRepository,
    private val karteClient: KarteClient
) : ViewModel() {

    private fun observeAreas() {
        viewModelScope.launch {
            // collectLatest cancels a still-running company load when a newer area arrives, so a
            // slow response for an old area never overwrites a newer one; a null area leaves the
            // state untouched.
            areaRepository.selectedArea()
                .collectLatest { area ->
                    if (area == null) return@collectLatest
                    uiState.update { it.copy(isLoading = true) }
                    // Holds the companies the repository returns for the area's code list, stored
                    // in the areaCodes field below.
                    val areaCodes = loadCompanies(area.areaCodeList)

                    uiState.update {
                        it.copy(
                            isLoading = false,
                            adUnitId = area.adUnitId,
                            areaCodes = areaCodes,
                            company = null
                        )
                    }
                }
        }
    }

    private val uiState = MutableStateFlow(
        BenefitCommuterPassUiState(
            adUnitId = areaRepository.selectedArea().value?.adUnitId,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Reads the current area synchronously and gives an empty list when no area is selected.
     */
    fun getAreaCodes(): List<String> {
        return areaRepository.selectedArea()
            .value?.areaCodeList ?: emptyList()
    }

    private suspend fun loadCompanies(areaCodes: List<String>): List<TicketArgs> {
        return cpRepository.getCompanies(areaCodes)
    }

    /**
     * Property initialisers and init blocks run in source order, so uiState already exists when
     * the collector starts writing to it.
     */
    init {
        observeAreas()
    }

    fun selectCompany(company: TicketArgs?) {
        uiState.update { it.copy(company = company) }
    }

    /**
     * Either parameter is sent as null when no area or no company is selected at that moment.
     */
    fun sendSelectCompanyEvent() {
        karteClient.sendEvent(
            eventName = AnalyticsEvent.TAP_OTOKU_TEIKI_SELECT_COMPANY,
            parameters = mapOf(
                "area_name" to areaRepository.selectedArea().value?.name,
                "service_name" to uiState.value.company?.serviceName
            )
        )
    }
}
