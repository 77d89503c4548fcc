/*
 * Emits the area and category as one Pair only when both are non-null. If either is missing,
 * nothing is emitted.
 */
package app.benefit.viewmodel

import app.region.Region
import kotlinx.coroutines.flow.FlowCollector
import ticket.Category2

internal class PairEmitLambda {
    suspend operator fun invoke(flowCollector: FlowCollector<Pair<Region.Area, Category2>>, area: Region.Area?, category2: Category2?) {
        if (area != null && category2 != null) {
            flowCollector.emit(Pair(area, category2))
        }
    }
}
