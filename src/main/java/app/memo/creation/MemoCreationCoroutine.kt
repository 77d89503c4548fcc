/*
 * Dispatches on caseIndex to collect one of four view model flows from a MemoCreationFragment and
 * route each value back into the fragment. Indices 0, 2, 4 and 6 collect for as long as the
 * calling coroutine lives. Indices 1, 3 and 5, and any value outside 0..6, wrap the same
 * collection in repeatOnLifecycle(STARTED). That stops collecting when the view drops below
 * STARTED and starts a fresh collection when it returns. run suspends until its collection is
 * cancelled, so the caller must launch it in a scope it can cancel.
 */
package app.memo.creation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`67`.MemoCreationFragment
import kotlinx.coroutines.flow.collectLatest

// Collects one of the memo creation view model's flows; odd indices do so only while the view is started.
class MemoCreationCoroutine(
    private val fragment: MemoCreationFragment,
    private val caseIndex: Int
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // collectLatest cancels a handlePlaceCandidates call that is still running when a
                // newer value arrives, so only the latest candidates finish being handled.
                fragment.viewModel.placeCandidateFlow.collectLatest {
                    fragment.handlePlaceCandidates(it)
                }
            }
            1 -> {
                // repeatOnLifecycle suspends until the view lifecycle is destroyed, running the
                // block anew on each move to STARTED and cancelling it on each move below.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    fragment.viewModel.placeCandidateFlow.collectLatest {
                        fragment.handlePlaceCandidates(it)
                    }
                }
            }
            2 -> {
                fragment.viewModel.longitudeFlow.collectLatest {
                    // Each longitude value is stored straight into placeholderState with no
                    // further handling.
                    fragment.placeholderState = it
                }
            }
            3 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    fragment.viewModel.longitudeFlow.collectLatest {
                        fragment.placeholderState = it
                    }
                }
            }
            4 -> {
                fragment.viewModel.searchResults.collectLatest {
                    fragment.renderViewModelState(it)
                }
            }
            5 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    fragment.viewModel.searchResults.collectLatest {
                        fragment.renderViewModelState(it)
                    }
                }
            }
            6 -> {
                fragment.viewModel.isSubmitting.collectLatest {
                    // Each isSubmitting value is passed with the fragment to
                    // CommonProgressFragment.setLoading.
                    CommonProgressFragment.setLoading(fragment, it)
                }
            }
            else -> {
                // This branch also catches every caseIndex other than 0 to 6, such as 7 or -1, so
                // those collect isSubmitting only while STARTED.
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED
                ) {
                    fragment.viewModel.isSubmitting.collectLatest {
                        CommonProgressFragment.setLoading(fragment, it)
                    }
                }
            }
        }
    }
}
