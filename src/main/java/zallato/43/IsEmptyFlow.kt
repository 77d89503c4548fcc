/*
 * Flow that emits, for each upstream count, whether it is zero or below, using IsEmptyCollector.
 */
package zallato.`43`

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsEmptyFlow(private val upstream: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsEmptyCollector(collector))
    }
}
