/*
 * Presents a Flow of nullable Ints as a Flow<Int>: each collect wraps the downstream collector in
 * TimetableViewModelIntegerCollector and collects the source through it.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimetableViewModelIntegerFlow(private val src: Flow<Int?>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        src.collect(TimetableViewModelIntegerCollector(collector))
    }
}
