/*
 * Supplies values for the memo detail screen on demand, with the branch number given at
 * construction choosing what invoke returns. Branches 0 and 1 navigate and return Unit. Branch 2
 * builds a memo-content spot detail adapter whose pendingRequest is a branch-0 supplier. Branch 0
 * itself logs an analytics event and opens the memo's spot list. The remaining branches return
 * compose adapters.
 */
package app.memo.creation

import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.firebase.perf.metrics.h_2
import common.AnalyticsTracker
import common.findNavController
import app.facility.ui.ContentType
import app.facility.ui.SpotDetailAdapter
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import app.list.ComposeBindAdapter

class MemoDetailSupplier(
    private val fragment: MemoDetailFragment,
    private val branch: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when(branch) {
            0 -> {
                // A null label is sent as an empty title, so the event always carries both keys.
                val params = mapOf(
                    "title" to (fragment.memoViewModel.label ?: ""),
                    "ID" to fragment.memoViewModel.spotCode
                )
                params.toString()
                h_2.D(arrayOf<Any>())
                AnalyticsTracker.trackEvent("tap_memo_detail_location", params)

                fragment.findNavController().navigate(
                    ActionMemoDetailFragmentToMemoDetailSpotListFragment()
                )
                Unit
            }
            1 -> {
                fragment.findNavController().n()
                Unit
            }
            2 -> {
                val requireActivity = fragment.requireActivity()
                val contentType = ContentType.MEMO

                SpotDetailAdapter(
                    spotFacilityViewModel = null,
                    context = requireActivity,
                    useCarContext = true,
                    contentType = contentType
                ).apply {
                    // The branch-0 supplier reads the view model only when invoked, not when the
                    // adapter is built.
                    pendingRequest = MemoDetailSupplier(fragment, 0)
                }
            }
            3 -> {
                ComposeBindAdapter(
                    composableLambdaInstance(
                        -1579094538, true, LifecycleEvent(fragment, 3)
                    )
                )
            }
            else -> {
                ComposeBindAdapter(
                    composableLambdaInstance(
                        806833874, true, LifecycleEvent(fragment, 1)
                    )
                )
            }
        }
    }
}
