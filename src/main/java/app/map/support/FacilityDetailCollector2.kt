/*
 * Starts one of the fragment's view model collectors, chosen by caseIndex, and passes each value
 * to a fragment method. Indices 0, 2, 4 and 6 collect directly; 1, 3 and 5 wrap 0, 2 and 4 in
 * repeatOnLifecycle, and every other value, including 7, negatives and numbers above 7, wraps 6.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment
import kotlinx.coroutines.flow.collectLatest

class FacilityDetailCollector2(
    private val fragment: FacilityDetailFragment,
    private val caseIndex: Int
) {
    /**
     * Suspends the caller until the chosen flow completes or, for wrapped cases, until the view
     * lifecycle is destroyed.
     */
    suspend operator fun invoke() {
        // Even cases collect a view model flow, odd cases run the previous case while the view is started.
        when (caseIndex) {
            0 -> fragment.viewModel.uiState.collectLatest { state ->
                fragment.updateUI(state)
            }
            // A new case 0 collector is built and started each time the view reaches STARTED, and
            // cancelled when the view drops below it.
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                
                Lifecycle.State.STARTED
            ) { FacilityDetailCollector2(fragment, 0)() }
            2 -> fragment.viewModel.eventFlow.collectLatest { flag ->
                if (flag) {
                    fragment.handleEvent()
                }
            }
            3 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                
                Lifecycle.State.STARTED
            ) { FacilityDetailCollector2(fragment, 2)() }
            4 -> fragment.viewModel.bookmarkCount.collectLatest { count ->
                fragment.updateBookmark(count)
            }
            5 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                
                Lifecycle.State.STARTED
            ) { FacilityDetailCollector2(fragment, 4)() }
            6 -> fragment.viewModel.callRequested.collectLatest { flag ->
                if (flag) fragment.onCallClicked()
            }
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                
                Lifecycle.State.STARTED
            ) { FacilityDetailCollector2(fragment, 6)() }
        }
    }
}
