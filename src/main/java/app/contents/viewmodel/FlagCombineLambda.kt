/*
 * Emits primaryFlag (caseIndex 0) or secondaryFlag (any other index) from the notice state, ANDed
 * with isEnabled, into the collector.
 */
package app.contents.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import notice.OtokuniOdekakeNoticeState

class FlagCombineLambda(
    private val caseIndex: Int,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Boolean>,
        state: OtokuniOdekakeNoticeState,
        isEnabled: Boolean,
    ) {
        when (caseIndex) {
            0 -> collector.emit(state.primaryFlag && isEnabled)
            else -> collector.emit(state.secondaryFlag && isEnabled)
        }
    }
}
