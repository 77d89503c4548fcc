/*
 * Streams one of two notice lists from the fragment's ViewModel into its list view: index 0 uses
 * notices, any other index uses otherNotices.
 */
package brilerex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

class BrileRexCollector(private val noticeListFragment: NoticeListFragment, private val index: Int) {
    suspend fun run() {
        // Collection is cancelled when the view drops below STARTED and restarts on the flow when
        // it returns.
        noticeListFragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel = noticeListFragment.viewModel
            if (index == 0) {
                viewModel.notices.collectLatest { notices ->
                    BrileRexListUpdate(noticeListFragment, notices, 0).run()
                }
            } else {
                viewModel.otherNotices.collectLatest { notices ->
                    BrileRexListUpdate(noticeListFragment, notices, 1).run()
                }
            }
        }
    }

}
