/*
 * Emits true only when the count is positive and the flag is set.
 */
package zallato.`43`

import kotlinx.coroutines.flow.FlowCollector

internal class NonEmptyFlagLambda {
    suspend fun invoke(collector: FlowCollector<Boolean>, count: Int, flag: Boolean) {
        collector.emit(count > 0 && flag)
    }
}
