/*
 * Collector that forwards true for each count of zero or below, else false.
 */
package zallato.`43`

import kotlinx.coroutines.flow.FlowCollector

class IsEmptyCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        downstream.emit(value <= 0)
    }
}
