package app.mycollection

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The memo list's paging (MultiScrollListener's kind 0, its scroll state part): a list that can scroll no further down
 * loads the next page (ToggleStateCoroutine's kind 1, over the view model's loading state) while no load runs, and any
 * state change closes an open row.
 */
class MemoListScrollListener(private val fragment: MyCollectionListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            val vm = fragment.viewModel
            vm.viewModelScope.launch { if (!vm.isLoadingState.value) vm.loadMemos() }
        }
        // Any open swipe row is closed on each state change.
        fragment.swipeHelper.closeOpenItem(fragment.binding.myCollectionMemoList)
    }
}
