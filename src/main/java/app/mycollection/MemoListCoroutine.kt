/*
 * Reacts to values from the list fragment's memo flows. Kind 0 gives a new memo list to the
 * adapter. Any other kind handles a delete result. On success it shows the deleted-item snackbar,
 * closes an open swiped row, leaves edit mode and reloads. On failure it shows an error snackbar.
 * Both paths then clear deleteResult and refresh the adapter.
 */
package app.mycollection

import android.view.View
import app.collection.group.MemoResult
import app.content.FragmentUiUtils
import jp.co.toyota.myroute.R

class MemoListCoroutine(val fragment: MyCollectionListFragment, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                fragment.memoAdapter.submitList(value as List<Nothing>)
            }
            else -> {
                val memoResult = value as MemoResult?
                if (memoResult != null) {
                    with(fragment) {
                        if (memoResult.isSuccess) {
                            // The label is picked before edit mode is switched off, so it reflects
                            // the mode the delete was made in.
                            FragmentUiUtils.showItemDeletedSnackbar(
                                    this,
                                    memoResult.deletedItem,
                                    viewModel.selectedMemos(),
                                    if (viewModel.isEditMode.value) "保存済みお出かけメモ一覧編集" else "保存済みお出かけメモ")
                            swipeHelper.closeOpenItem(binding.myCollectionMemoList)
                            viewModel.isEditMode.value = false
                            viewModel.loadMemos()
                        } else {
                            val snackbar = kg.k.i(
                                    requireActivity().findViewById<View>(android.R.id.content),
                                    "削除に失敗しました。",
                                    0)
                            snackbar.e(requireActivity().findViewById<View>(R.id.bottomNavigationView))
                            snackbar.k()
                            if (!viewModel.isEditMode.value) {
                                viewModel.loadMemos()
                            }
                        }
                        // Clearing the state flow stops a restarted collection from receiving the
                        // same result again.
                        viewModel.deleteResult.value = null
                        memoAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
