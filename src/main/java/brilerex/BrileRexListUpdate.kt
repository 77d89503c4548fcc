/*
 * Applies one received notice list to the fragment's screen.
 */
package brilerex

import android.view.View

class BrileRexListUpdate(private val noticeListFragment: NoticeListFragment, private val listt: List<Any>, private val index: Int) {

    fun run() {
        this.runOld()
    }

    private fun runOld() {
        val emptyView = noticeListFragment.binding.emptyView
        // The empty view is shown only for an empty list and is hidden otherwise.
        emptyView.visibility = if (listt.isEmpty()) View.VISIBLE else View.GONE
        noticeListFragment.noticeListAdapter.submitList(listt)
    }
}
