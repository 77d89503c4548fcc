/*
 * Emits true only when index is positive and enabled is set, otherwise false.
 */
package app.collection.group

import kotlinx.coroutines.flow.FlowCollector

internal class FlagUpdateCoroutine {

    suspend operator fun invoke(collector: FlowCollector<Boolean>, index: Int, enabled: Boolean) {
        collector.emit(if (index > 0 && enabled) true else false)
    }
}
