/*
 * Runs the facility insert for a memo text, either directly or again on every start of the
 * fragment's view. Index 0 passes the text and list to insertFacilityInfo and forwards completion
 * to the callback. Any other index wraps index 0 in repeatOnLifecycle, so the block is cancelled
 * below STARTED and runs again on the next start, which can repeat the insert.
 */
package app.memo.creation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.memo.MemoDetailFragment
import app.banner.SectionManageInfoList

/** Coroutine bodies launched from [MemoDetailFragment] for a memo text, selected by [caseIndex]. */
class MemoDetailFlowCollector(private val fragment: MemoDetailFragment, private val memoText: String,
        private val flow: SectionManageInfoList, private val callback: () -> Unit, private val caseIndex: Int) {
    suspend operator fun invoke()  {
            when (caseIndex) {
                0 -> fragment.sharedViewModel.insertFacilityInfo(memoText, flow) { callback() }
                else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MemoDetailFlowCollector(fragment, memoText, flow, callback, 0).invoke()
                }
            }

    }
}
