package zallato.`43`

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that converts each value to a boolean: whether the value is at most 10.
 */
class AtMostTenCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The bound is inclusive: 10 emits true and 11 emits false.
        downstream.emit(value <= 10)
    }
}
