/*
 * Turns a string flow into a Boolean flow that says, for each string, whether it is non-empty.
 */
package zallato.`fun`.myroute.viewmodel.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyQueryFlow(
    private val upstream: Flow<String>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NonEmptyStringCollector(collector))
    }
}
