package app.map.support

import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import kotlinx.coroutines.flow.collectLatest

class PeltaRiaCollector(
    private val caseId: Int,
    private val fragment: AltaRixSearchFragment,
) {
    suspend operator fun invoke() {
        // Case 0 collects search state; every other id collects search events, each passed to
        // PeltaRiaCollector2 with the matching case.
        when (caseId) {
            0 -> fragment.peltaRiaViewModel.searchStateFlow.collectLatest(
                PeltaRiaCollector2(
                    0,
                    fragment
                )
            )

            else -> fragment.peltaRiaViewModel.searchEventFlow.collectLatest(
                PeltaRiaCollector2(
                    1,
                    fragment
                )
            )
        }
    }
}
