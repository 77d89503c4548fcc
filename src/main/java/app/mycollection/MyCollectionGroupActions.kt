/*
 * Dispatches on a kind number fixed at construction to one of several memo-list callbacks. The
 * kinds cover a full swipe-delete of a memo at a position, handing a result list to a coroutine,
 * three dialog-button handlers, and opening the saved-group bottom sheet from a tapped view. Each
 * kind expects a different argument type and casts it without checking, so a wrong argument throws
 * ClassCastException. Every branch works through the fragment's view model or navigation and
 * returns Unit.
 */
package app.mycollection

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.collection.MyCollectionInfo
import app.core.AnalyticsTracker
import app.core.showCommonDialogForFragmentWithDefaults
import app.dialogs.ButtonType
import app.logging.PerfLogger
import app.mapimage.MapHelpers
import mycollection.MyCollectionMemoModel
import app.ui7.AppContextHolder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import kotlinx.coroutines.launch

class MyCollectionGroupActions(fragment: MyCollectionListFragment, kind: Int) :
    Function1<Any?, Any?> {
    private val kind: Int
    private val fragment: MyCollectionListFragment
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The argument is a position in the current memo list. That memo is marked checked
                // before the delete confirmation opens under the full-swipe request key.
                val i = arg as Int
                val memo =
                    (fragment.viewModel.memoListFlow.value as List<MyCollectionMemoModel>)[i]
                fragment.viewModel.onItemChecked(memo, true, i)
                fragment.viewModel.showDeleteConfirmDialog(
                    fragment.requireView(),
                    "FULLY_SWIPE_DELETE_RESULT_KEY"
                )
            }

            1 -> {
                val resultList = arg as List<*>
                // Runs ResultListHandler with kind 1 in the fragment's lifecycleScope, so the work
                // is cancelled when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = ResultListHandler(fragment, resultList, 1))
            }

            2 -> {
                val result = arg as ButtonType
                if (result == ButtonType.Positive) {
                    fragment.viewModel.onRefresh()
                } else {
                    fragment.viewModel.setLoading(false)
                }
            }

            // Same as kind 2, except that a non-positive answer also rebinds every adapter row.
            3 -> {
                val result = arg as ButtonType
                if (result == ButtonType.Positive) {
                    fragment.viewModel.onRefresh()
                } else {
                    fragment.viewModel.setLoading(false)
                    fragment.memoAdapter.notifyDataSetChanged()
                }
            }

            // Only a positive answer does anything; otherwise the loading state is left as it is.
            4 -> {
                val result = arg as ButtonType
                if (result == ButtonType.Positive) {
                    fragment.viewModel.onRefresh()
                }
            }

            else -> {
                val view = arg as View

                AppContextHolder.trackClick(fragment, view)


                PerfLogger.instance.D()

                AnalyticsTracker.logEvent(
                    "tap_saved_memo_edit__group",
                    emptyMap()
                )
                // Any selected memo with notFoundContentFlg "1" blocks the bottom sheet. The
                // prohibit dialog is shown and the method returns before navigating.
                for (selectedMemo in fragment.viewModel.selectedMemosState.value as Iterable<MyCollectionInfo>) {
                    if (selectedMemo.notFoundContentFlg == "1") {
                        fragment.showCommonDialogForFragmentWithDefaults(
                            title = fragment.getString(R.string.my_collection_add_not_found_prohibit_dialog_title),
                            message = fragment.getString(R.string.my_collection_add_not_found_prohibit_dialog_message),
                            positiveButtonText = fragment.resources
                                .getString(R.string.dialog_ok_button),
                            requestKey = "CANNOT_BE_ADDED_NOT_FOUND_ITEM_DIALOG_KEY",
                        )
                        return Unit
                    }
                }

                // Reached only when no selected memo was flagged; the sheet opens with no top
                // item.
                val bottomSheetDirections = MapHelpers.newSavedGroupState(SavedGroupBottomSheetTopItem.None)
                fragment.findNavController().navigate(bottomSheetDirections)
            }
        }

        return Unit
    }



    init {
        this.kind = kind
        this.fragment = fragment
    }
}
