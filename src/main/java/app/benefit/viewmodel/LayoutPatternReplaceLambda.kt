/*
 * Emits a new list in the same order. Each item whose layoutPattern equals LayoutPattern23.b() is
 * copied with the given replacement patterns, and every other item is passed through unchanged.
 */
package app.benefit.viewmodel

import app.banner.SectionManageInfoList
import app.benefit.click.LayoutPattern
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutPatternReplaceLambda {
    suspend operator fun invoke(
        collector: FlowCollector<List<SectionManageInfoList>>,
        list: List<SectionManageInfoList>,
        replacementPatterns: List<*>
    ) {
        val mapped = list.map { item ->
            if (item.layoutPattern == LayoutPattern.LayoutPattern23.b()) {
                item.copy(replacementPatterns = replacementPatterns)
            } else {
                item
            }
        }
        collector.emit(mapped)
    }
}
