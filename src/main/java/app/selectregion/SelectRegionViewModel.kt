/*
 * Drives the region picker. It starts the region fetch, turns every area list the repository emits
 * into one accordion per region, with a header per prefecture and a row per area, and keeps the
 * result in one state flow. Header taps toggle that header and clear the action, and row taps
 * record the row as the pending action for the UI to act on.
 */
package app.selectregion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.region.Region2
import app.ticket8.RegionAreaManager
import app.ui3.AccordionModel
import app.ui3.HeaderModel
import app.ui3.RowModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectRegionViewModel(
    private val areaRepository: RegionAreaManager
) : ViewModel() {

    /**
     * Written only in init, by the list collector and by the two tap handlers; state is its
     * read-only view.
     */
    private val _state: MutableStateFlow<SelectRegionUiState>

    val state: StateFlow<SelectRegionUiState>

    init {
        viewModelScope.launch(block = RegionListFetchTask(areaRepository))
        _state = MutableStateFlow(
            SelectRegionUiState(
                action = SelectRegionAction.None,
                accordionModels = accordionModelsOf(areaRepository.areaListFlowView.value),
                onTappedHeader = ::onTappedHeader,
                onSelectRegion = ::onSelectRegion
            )
        )
        state = _state.asStateFlow()
        // The area list held now, and each list held later (the fetch above answering), gives the models.
        viewModelScope.launch {
            // Each emission replaces the accordions whole, so headers opened or closed by taps go
            // back to the selection-based state.
            areaRepository.areaListFlowView.collect { regions -> _state.update { it.copy(accordionModels = accordionModelsOf(regions)) } }
        }
    }

    /**
     * A row is selected, and its header starts expanded, when its area codes equal the selected
     * area's as sets: [13, 14] matches [14, 13]. With no selected area, nothing matches.
     */
    private fun accordionModelsOf(regions: List<Region2>): List<AccordionModel> {
        // This is read once per rebuild, and rebuilds follow only area list emissions, so a later
        // change of the selected area alone leaves the flags as they are.
        val selectedArea = areaRepository.selectedArea.value
        // Area codes are compared as sets, so their order does not matter.
        return regions.map { region ->
            AccordionModel(
                name = region.name,
                headers = ArrayList(region.prefectureList.map { prefecture ->
                    HeaderModel(
                        name = prefecture.name,
                        isExpanded = prefecture.areaList.any { area ->
                            area.areaCodeList.toSet() == selectedArea?.areaCodeList?.toSet()
                        },
                        rows = prefecture.areaList.map { area ->
                            RowModel(
                                name = area.name,
                                selected = area.areaCodeList.toSet() == selectedArea?.areaCodeList?.toSet(),
                                areaCodeList = area.areaCodeList
                            )
                        }
                    )
                })
            )
        }
    }

    /**
     * (headerModel:HeaderModel)-> Unit
     */
    private fun onTappedHeader(headerModel: HeaderModel) {
        // A header tap opens or closes that header's rows and resets the action.
        _state.update {
            // Headers are matched with ==, so any header equal to the tapped one toggles too.
            it.copy(
                action = SelectRegionAction.None,
                accordionModels = it.accordionModels.map { model ->
                    model.copy(headers = ArrayList(model.headers.map { header -> if (header == headerModel) header.copy(isExpanded = !header.isExpanded) else header }))
                }
            )
        }
    }

    /**
     * This only records the row as the action; the rows' selected flags are left as they were.
     */
    private fun onSelectRegion(rowModel: RowModel) {
        _state.update {
            it.copy(
                action = SelectedRowAction(rowModel),
                accordionModels = _state.value.accordionModels
            )
        }
    }
}
