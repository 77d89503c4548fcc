/*
 * Emits the Mobility list filtered by a case-insensitive substring match on bizName, but only when
 * the selected area's alias code is "990201".
 */
package app.benefit.viewmodel

import zallato.`fun`.myroute.data.entity.common.Mobility
import kotlinx.coroutines.flow.FlowCollector

internal class BizNameFilterLambda(private val viewModel: BenefitTopViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Mobility>>, sourceValue: List<Mobility>, bizName: String) {
        val selectedArea = viewModel.areaRepository.selectedArea.value
        
        // If no area is selected, the safe call yields null, so the list is emitted unfiltered.
        val filteredValue = if (selectedArea?.areaAliasCode == "990201") {
            sourceValue.filter { it.bizName.contains(bizName, ignoreCase = true) }
        } else {
            sourceValue
        }
        collector.emit(filteredValue)
    }
}
