package app.map.support

import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import kotlinx.coroutines.flow.collectLatest

class PeltaRiaCollector(
    private val caseId: Int,
    private val fragment: AltaRixSearchFragment,
) {
    suspend operator fun invoke() {
        // Case 0 collects search state; every other id collects search events, each passed to
        // PeltaRiaFlowCollector with the matching case.
        when (caseId) {
            0 -> fragment.peltaRiaViewModel.searchStateFlow.collectLatest(
                PeltaRiaFlowCollector(
                    0,
                    fragment
                )::emit
            )

            else -> fragment.peltaRiaViewModel.searchEventFlow.collectLatest(
                PeltaRiaFlowCollector(
                    1,
                    fragment
                )::emit
            )
        }
    }
}
