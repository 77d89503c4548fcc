/*
 * Loads commuter-pass companies for the selected area and exposes them as a StateFlow. On creation
 * it collects the area repository's selected area. For each non-null area it sets loading, fetches
 * companies by that area's codes, then stores them with the area's ad unit id and clears the
 * selection. onCompanySelected and the fragment also write to _uiState.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.KarteClient
import app.ticket8.GaldeBexRepository
import app.ticket8.RegionAreaManager
import dagger.hilt.android.lifecycle.HiltViewModel
import galdebex.GaldeBexCompany
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class GaldeBexViewModel @Inject constructor(
    val areaRepository: RegionAreaManager,
    private val cpRepository: GaldeBexRepository,
    private val karteClient: KarteClient,
) : ViewModel() {

    /**
     * Public and mutable, so the fragment can write it directly; admobId starts from the current
     * area, or null if none is selected.
     */
    val _uiState = MutableStateFlow(
        GaldeBexUiState(
            admobId = areaRepository.selectedArea.value?.adUnitId
        )
    )
    val uiState: StateFlow<GaldeBexUiState> = _uiState.asStateFlow()

    init {
        // 現状のデフォルトエリアのエリアコードを用いて定期券を更新する
        viewModelScope.launch {
            // Collected for the ViewModel's lifetime and cancelled when viewModelScope is cleared.
            areaRepository
                .selectedArea
                .collect { defaultArea ->
                    if (defaultArea == null) return@collect
                    // A null area returns early, so the earlier state, including its companies,
                    // stays.
                    _uiState.update {
                        it.copy(isLoading = true)
                    }
                    with(cpRepository) {
                        // Called inside the collector, so the next area is handled only after this
                        // returns; a StateFlow conflates, so intermediate areas may be skipped.
                        val companies = updateCommuterPasses(defaultArea.areaCodeList)
                        val areaAdUnitId = defaultArea.adUnitId
                        // Replacing the list also clears any earlier selection.
                        _uiState.update {
                            it.copy(
                                isLoading = false,
                                companies = companies,
                                admobId = areaAdUnitId,
                                selectedCompany = null,
                            )
                        }
                    }
                }
        }
    }

    /** The company picked in the list; the buy button opens the purchase flow for it. */
    fun onCompanySelected(company: GaldeBexCompany) {
        // Sets only the selection; the company is not checked against companies.
        _uiState.update { it.copy(selectedCompany = company) }
    }
}
