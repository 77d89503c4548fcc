/*
 * Drives the group-child fragment's reactions to its view-model flows, with the element picking
 * the job. Elements 0 to 5 each ignore the passed value and collect one child view-model flow with
 * collectLatest, handing items to a MyCollectionToggleLambda or FragmentCoroutine with a fixed
 * code. Any other element, including the 6 set by the one-argument constructor, handles a single
 * ChildUiEvent: it shows a snackbar or message dialog, then clears the loading flag, refreshes
 * state and, when the current route is the collection screen, refetches the initial memos.
 */
package app.mycollection

import androidx.navigation.fragment.findNavController
import app.analytics.AnalyticsEvent
import app.collection.group.MemoListViewModel
import app.content.showAddToGroupSnackbar
import app.content.showMessageDialog
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import kotlinx.coroutines.flow.collectLatest
import savemessage.ChildUiEvent
import savemessage.ErrorMessage
import savemessage.MultipleSaveMessage
import savemessage.RemoveAllMessage
import savemessage.SingleSaveMessage

class GroupChildObserver(
    private val element: Int,
    private val fragment: MyCollectionGroupChildFragment
) : suspend (Any?) -> Unit {

    /**
     * Element 6 matches none of the numbered branches, so an instance built this way always takes
     * the event-handling branch.
     */
    constructor(fragment: MyCollectionGroupChildFragment) : this(6, fragment)

    override suspend fun invoke(value: Any?) {
        when (element) {
            // collectLatest suspends until the flow completes or the caller is cancelled, and it
            // cancels the previous handler call when a newer value arrives, so each of these
            // branches occupies its coroutine for as long as it collects.
            0 ->
                with(fragment) {
                    with(childViewModel) {
                        memoInGroupState.collectLatest(
                            MyCollectionToggleLambda(1,this@GroupChildObserver.fragment)
                        )
                    }
                }
            1 ->
                with(fragment) {
                    with(childViewModel) {
                        groupChildren.collectLatest(FragmentCoroutine(10, this@GroupChildObserver.fragment))
                    }
                }
            2 ->
                with(fragment) {
                    with(childViewModel) {
                        addToGroupResult.collectLatest(FragmentCoroutine(11, this@GroupChildObserver.fragment))
                    }
                }

            3 ->
                with(fragment) {
                    with(childViewModel) {
                        addAllToGroupResult.collectLatest(FragmentCoroutine(12, this@GroupChildObserver.fragment))
                    }
                }
            4 ->
                with(fragment) {
                    with(childViewModel) {
                        removeMemoState.collectLatest(
                            MyCollectionToggleLambda(2, this@GroupChildObserver.fragment)
                        )
                    }
                }

            5 ->
                with(fragment) {
                    with(childViewModel) {
                        removeAllMemosState.collectLatest(
                            MyCollectionToggleLambda(3, this@GroupChildObserver.fragment)
                        )
                    }
                }
            else -> {
                // a null event is ignored
                val event = value as ChildUiEvent? ?: return
                // The two save message types and the RemoveAllMessage object share the snackbar,
                // while an error message opens a dialog with its text instead.
                event.apply {
                    when (this) {

                        is MultipleSaveMessage,
                        is SingleSaveMessage,
                        RemoveAllMessage -> {
                            fragment.showAddToGroupSnackbar(
                                this,
                                AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                                fragment.collectionViewModel.groupName,
                            )
                        }
                        is ErrorMessage -> {
                            fragment.showMessageDialog(this.message)
                        }
                    }

                    // These steps follow the when for every non-null event, error or not, so
                    // loading is switched off after any event.
                    fragment.childViewModel.isLoading.emit(false)
                    fragment.childViewModel.refreshState()
                    fragment.apply {
                        // When getCurrentRoute returns null, no refetch happens; the cast of
                        // groupViewModel.value to MemoListViewModel throws if it holds another
                        // type.
                        childViewModel.getCurrentRoute(findNavController())?.let { route ->
                            if (route == R.id.myCollection) {
                                (groupViewModel.value as MemoListViewModel).fetchInitialMemos()
                            }
                        }
                    }
                }
            }
        }
    }
}
