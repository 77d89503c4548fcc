package app.benefit.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import app.region.Region

/**
 * Whether an area is selected, from the area repository's selected area (BenefitTicketViewModel.areaNameState,
 * kind 2 of the merged flow; no other kind is named).
 */
class AreaSelectedFlow(private val kind: Int, private val selectedArea: Flow<Region.Area?>, private val owner: Any?) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        selectedArea.map { it != null }.collect(collector)
    }
}
