/*
 * Applies one state change to the memo list view model, picked by kind: setting the group
 * selection mode, replacing the tab source or error state, or clearing memo selection. Most
 * branches use a read, copy and compareAndSet loop on a view model flow. If another writer changes
 * the value between the read and the swap, the loop retries on the new value and does not
 * overwrite that change. invoke ignores its scope and forwards to run.
 */
package app.collection.group

import app.collection2.DefaultSelectionMode
import app.collection2.GroupSelectionMode
import app.collection2.ListSelectionMode
import app.mycollection.CompanyListContinuation
import app.mycollection.EmptyFlowSource
import app.mycollection.ErrorState
import logging.PerfLogger
import mycollection.MyCollectionMemoModel
import text.StringBuilderHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind picks a single state update. Kinds above 4 all share the last branch. Launched as a
 * coroutine's block, as its callers hand it on.
 */
internal class StateUpdateCoroutine(
    private val viewModel: MemoListViewModel,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (kind == 0) {
            // The loop exits only after compareAndSet succeeds, so it repeats until no concurrent
            // update lands between the read and the swap.
            while (true) {
                val oldValue = viewModel.groupsState.value
                if (viewModel.groupsState
                        .compareAndSet(oldValue, oldValue.copy(selectionMode = ListSelectionMode))
                ) {
                    break
                }
            }
            return
        }
        if (kind == 1) {
            while (true) {
                val oldValue = viewModel.tabsState.value
                if (viewModel.tabsState.compareAndSet(
                        oldValue,
                        oldValue.copy(source = EmptyFlowSource)
                    )
                ) {
                    break
                }
            }
            return
        }
        if (kind == 2) {
            while (true) {
                val oldValue = viewModel.tabsState.value
                if (viewModel.tabsState.compareAndSet(
                        oldValue,
                        oldValue.copy(errorState = ErrorState)
                    )
                ) {
                    break
                }
            }
            return
        }
        if (kind == 3) {
            // Kind 3 sets group selection mode for a logged-in user and logs the add-group tap;
            // otherwise it falls back to default selection mode.
            if (viewModel.userInfoFlow.value) {
                val value = "tap_saved_group_add"
                val params = StringBuilderHelper.eventParams(value, "eventName", "value")
                StringBuilderHelper.logEvent(
                    PerfLogger.logger, arrayOf(), "tap_saved_group_add", params
                )
                while (true) {
                    val oldValue = viewModel.groupsState.value
                    if (viewModel.groupsState
                            .compareAndSet(oldValue, oldValue.copy(selectionMode = GroupSelectionMode))
                    ) {
                        break
                    }
                }
            } else {
                while (true) {
                    val oldValue = viewModel.groupsState.value
                    if (viewModel.groupsState.compareAndSet(
                            oldValue,
                            oldValue.copy(selectionMode = DefaultSelectionMode)
                        )
                    ) {
                        break
                    }
                }
            }
        } else if (kind == 4) {
            // Kind 4 copies every memo from memoListFlow as unselected and assigns the new list to
            // memoListState directly, not by compareAndSet, so the whole list is replaced. For
            // example, three memos with one selected become three memos with none selected.
            val mutableListOf = ArrayList<MyCollectionMemoModel>()
            val iterator = viewModel.memoListFlow.value.iterator()
            while (iterator.hasNext()) {
                val memoDataModel = iterator.next()
                mutableListOf.add(memoDataModel.copy(isSelected = false))
            }
            viewModel.memoListState.value = mutableListOf
        } else {
            // Negative kinds also reach this branch, not only kinds above 4.
            while (true) {
                val oldValue = viewModel.tabsState.value
                if (viewModel.tabsState.compareAndSet(
                        oldValue,
                        oldValue.copy(source = CompanyListContinuation)
                    )
                ) {
                    break
                }
            }
        }
    }
}
