/*
 * Turns a Flow of nullable ItemEntry values into a Flow of their codes; each collect call collects
 * the source through a TimetableViewModelStringCollector wrapping the caller's collector.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

import ac.ItemEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimetableViewModelStringFlow(private val src: Flow<ItemEntry?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        src.collect(TimetableViewModelStringCollector(collector))
    }
}
