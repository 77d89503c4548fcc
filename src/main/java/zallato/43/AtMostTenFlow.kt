package zallato.`43`

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that converts each upstream value to a boolean: whether the value is at most 10.
 */
class AtMostTenFlow(
    private val upstream: Flow<Int>,
) : Flow<Boolean> {
    /**
     * Each collection gets a fresh collector, so concurrent collections share no state.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AtMostTenCollector(collector))
    }
}
