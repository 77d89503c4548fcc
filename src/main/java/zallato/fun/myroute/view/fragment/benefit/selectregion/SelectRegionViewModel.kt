/*
 * Keeps the region picker's state as accordion sections built from the area repository's regions
 * and publishes it through uiState. Property initializers and init blocks run in declaration
 * order: the current regions and selection are read, a fetch is launched, the first state is
 * built, and then later region emissions rebuild the sections. Header taps toggle expansion, while
 * row taps toggle a single selection, record it with Analytics and save the region id.
 */
package zallato.`fun`.myroute.view.fragment.benefit.selectregion

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import design.AccordionModel
import zallato.`fun`.myroute.data.repository.AreaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapper.toSections

class SelectRegionViewModel(
    private val areaRepository: AreaRepository,
) : ViewModel() {
    /**
     * The current values are read to build the first sections; later region updates, such as
     * results of the fetch in init, are applied to uiState as they arrive.
     */
    private val regions = areaRepository.regionsFlow().value
    private val selectedRegion = areaRepository.selectedRegionFlow().value

    init {
        viewModelScope.launch {
            areaRepository.fetchRegions()
        }
    }

    private val _uiState: MutableStateFlow<SelectRegionState> = MutableStateFlow(
        SelectRegionState(
            sections = regions.toSections(selectedRegion),
            onHeaderTapped = ::onTappedHeader,
            onRegionSelected = ::onSelectRegion
        )
    )
    val uiState: StateFlow<SelectRegionState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // drop(1) skips the first emission, which is treated as the value already used to
            // build the initial sections.
            areaRepository.regionsFlow().drop(1).collect { latest ->
                _uiState.update {
                    // The selection is read fresh on each emission, so a region saved since
                    // construction is the one marked.
                    it.copy(sections = latest.toSections(areaRepository.selectedRegionFlow().value))
                }
            }
        }
    }

    /**
     * At most one row stays selected. With rows A (selected) and B, tapping B turns A off and B on
     * and sets selection to Selected(B); tapping A instead turns both off and sets selection to
     * None.
     */
    private fun onSelectRegion(selectedModel: AccordionModel.HeaderModel.RowModel) {
        _uiState.update {
            val newSections = _uiState.value.sections.map { section ->
                section.copy(
                    headers = section.headers.map { header ->
                        header.copy(
                            rows = header.rows.map { row ->
                                when {
                                    row == selectedModel -> row.copy(isSelected = !row.isSelected)
                                    row.isSelected -> row.copy(isSelected = false)
                                    else -> row
                                }
                            }
                        )
                    }
                )
            }
            it.copy(
                sections = newSections,
                selection = if (selectedModel.isSelected) RowSelection.None else RowSelection.Selected(selectedModel)
            )
        }

        Analytics.trackSelection(selectedModel.name)
        // Runs on every row tap, including a tap that deselects.
        persistRegion(selectedModel)
    }

    private fun onTappedHeader(headerModel: AccordionModel.HeaderModel) {
        _uiState.update {
            val newSections = _uiState.value.sections.map { section ->
                section.copy(
                    headers = section.headers.map { header ->
                        if (header == headerModel) header.copy(isExpanded = !header.isExpanded) else header
                    }
                )
            }
            it.copy(sections = newSections)
        }
    }

    private fun persistRegion(rowModel: AccordionModel.HeaderModel.RowModel) {
        areaRepository.saveRegion(rowModel.regionId)
    }

    fun clearSelection() {
        // The rows' isSelected flags are left as they are.
        _uiState.update { it.copy(selection = RowSelection.None) }
    }
}
