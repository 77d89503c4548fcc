/*
 * Applies collected values to the fragment's view. The UI state sets the binding, the edit-button
 * label, swipe availability and the adapter's edit flags. The item list is submitted to the list
 * adapter. Each event shows a dialog or navigates and is then reset to NoneEvent in the view
 * model's state. The mode here must match the flow that WantToGoStateCollector pairs it with,
 * because invoke casts the value blindly.
 */
package wanttogo

import app.analytics.AnalyticsEvent
import app.collection.MyCollectionInfo
import app.collection.navigation.openContent
import app.collection.navigation.openSpot
import app.core2.navigateFrom
import app.core2.showCommonDialogForFragmentWithDefaults
import app.mycollection.NavigateLambda
import app.navigation.NavGraphDirections
import app.savedgroup.SavedGroupNavigateLambda
import databinding.FragmentWantToGoBinding
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import kotlinx.coroutines.flow.update

/**
 * Applies collected values to the fragment: mode 0 handles the UI state,
 * mode 1 the list contents and any other mode the one-shot events.
 */
class WantToGoUiUpdater(
    private val mode: Int,
    private val fragment: WantToGoFragment,
) : suspend (Any?) -> Unit {

    /**
     * Re-read from the fragment on every access rather than cached, so it always follows the
     * fragment's current binding.
     */
    private val binding: FragmentWantToGoBinding
        get() = fragment.binding!! as FragmentWantToGoBinding

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) {
        when (mode) {
            // A value of the wrong type for the mode fails here with a ClassCastException.
            0 -> updateUi(value as WantToGoUiState)
            1 -> updateContents(value as List<MyCollectionInfo>)
            else -> handleEvent(value as WantToGoEvent)
        }
    }

    private fun updateUi(state: WantToGoUiState) {
        binding.setUiState(state)
        val isEmpty = state.items.isNullOrEmpty()
        val isEditMode = state.isEditMode
        // An empty or null item list takes precedence over edit mode. Otherwise edit mode shows
        // the negative-button text as the label and normal mode shows the edit title.
        if (isEmpty) {
            binding.header.setEditButtonText("")
        } else if (isEditMode) {
            binding.header.setEditButtonText(fragment.getString(R.string.memo_deletion_alert_negative_button))
        } else {
            binding.header.setEditButtonText(fragment.getString(R.string.memo_edit_edit_button_title))
        }

        val swipeCallback = fragment.itemTouchCallback
        swipeCallback.swipeEnabled = !isEditMode
        if (isEditMode) {
            // This runs on every state in edit mode, not only on the switch into it.
            swipeCallback.resetSwipedItems(binding.wantToGoList)
        }

        val adapter = fragment.wantToGoListAdapter
        adapter.isEditMode = isEditMode
        // toMutableList gives the adapter its own copy, so edits the adapter makes to its list do
        // not touch the state's list.
        adapter.checkedItems = state.checkedItems.toMutableList()
        val listAdapter = fragment.wantToGoListAdapter
        // Every row is rebound with a payload, so onBindViewHolder receives "EDIT_MODE_PAYLOAD" in
        // its payloads list.
        listAdapter.notifyItemRangeChanged(0, listAdapter.itemCount, "EDIT_MODE_PAYLOAD")
    }

    fun updateContents(items: List<MyCollectionInfo>) {
        // Swiping stays off while the new list is submitted.
        fragment.itemTouchCallback.swipeEnabled = false
        fragment.wantToGoListAdapter.submitList(items) {
            // Runs after ListAdapter commits the new list. It reads isEditMode at that moment, so
            // a switch into edit mode during the diff keeps swiping off.
            fragment.itemTouchCallback.swipeEnabled = !fragment.wantToGoListAdapter.isEditMode
        }
    }

    private fun handleEvent(event: WantToGoEvent) {
        when (event) {
            is DeleteItemsEvent -> {
                // The item count fills the title's placeholder, so three items format the string
                // with 3.
                val title = fragment.getString(R.string.dialog_title_delete_n_items, event.items.size)
                val positive = fragment.getString(R.string.memo_deletion_alert_positive_button)
                val negative = fragment.getString(R.string.memo_deletion_alert_negative_button)
                // Only the dialog is shown here. This call attaches no handling of the user's
                // choice.
                fragment.showCommonDialogForFragmentWithDefaults(
                    title,
                    positiveButtonText = positive,
                    negativeButtonText = negative,
                    themeResId = R.style.Theme_Myroute_Dialog_DeletionAlert,
                )
            }
            AddProhibitedEvent -> {
                fragment.showCommonDialogForFragmentWithDefaults(
                    fragment.getString(R.string.my_collection_add_not_found_prohibit_dialog_title),
                    fragment.getString(R.string.my_collection_add_not_found_prohibit_dialog_message),
                    fragment.resources.getString(R.string.dialog_ok_button),
                )
            }
            ShowSavedGroupEvent -> {
                val directions = NavGraphDirections.actionGlobalToSavedGroupBottomSheet(
                    SavedGroupBottomSheetTopItem.None,
                    groupId = null,
                )
                fragment.navigateFrom(R.id.wantToGoFragment, SavedGroupNavigateLambda(directions, 3))
            }
            is OpenContentEvent -> {
                // Opening content and opening a spot pass the same analytics event and the same
                // label string.
                fragment.openContent(
                    event.content,
                    AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                    "\u884c\u3063\u3066\u307f\u305f\u3044\uff08\u30b7\u30b9\u30c6\u30e0\u30b0\u30eb\u30fc\u30d7\uff09",
                )
            }
            ShowFavoritesMapEvent -> {
                val directions = NavGraphDirections.actionGlobalToMyCollectionMap(MyCollectionAMapType.FAVORITIES, null, null)
                fragment.navigateFrom(R.id.wantToGoFragment, NavigateLambda(directions, 1))
            }
            is OpenSpotEvent -> {
                fragment.openSpot(
                    event.spot,
                    AnalyticsEvent.SAVED_GROUP_CONTENT_LIST,
                    "\u884c\u3063\u3066\u307f\u305f\u3044\uff08\u30b7\u30b9\u30c6\u30e0\u30b0\u30eb\u30fc\u30d7\uff09",
                )
            }
            is NoneEvent -> Unit
        }
        // Mark the event as handled.
        fragment.viewModel.uiStateFlow.update { it.copy(event = NoneEvent) }
    }
}
