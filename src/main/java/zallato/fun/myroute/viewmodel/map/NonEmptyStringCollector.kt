/*
 * Maps each incoming string to whether it is non-empty and emits that Boolean downstream.
 */
package zallato.`fun`.myroute.viewmodel.map

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyStringCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.isNotEmpty())
    }
}
