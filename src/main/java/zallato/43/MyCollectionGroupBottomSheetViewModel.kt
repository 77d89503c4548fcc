/*
 * Drives a bottom sheet for choosing the groups an item belongs to. When it is created, it reads
 * arguments from the saved state and fetches group detail from the repository. It then builds an
 * optional leading memo or want-to-go row followed by one row per group, and publishes them
 * through a single state flow. The state carries callbacks bound to this view model, so UI events
 * come back here and become list edits or one-off actions in that same state. buildListItems later
 * turns the visible rows into MemoItem values.
 */
package zallato.`43`

import storage.MySpotStorage
import app.resources.ResourceProvider
import model.MemoItem
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.MyCollectionRepository
import zallato.`fun`.myroute.feature.myCollection.group.GroupBottomSheetState
import zallato.`fun`.myroute.feature.myCollection.group.GroupListItem
import zallato.`fun`.myroute.feature.myCollection.group.GroupSheetAction
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`fun`.myroute.view.fragment.mycollection.PlacesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyCollectionGroupBottomSheetViewModel(
    private val repository: MyCollectionRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Arguments are read once at construction, and every later check in this class uses this same
     * object.
     */
    private val args = PlacesRepository.fromSavedState(savedStateHandle)

    /**
     * The callbacks are method references bound to this instance, so the UI holding the state
     * object sends toggles and clicks back into this view model.
     */
    private val mutableState = MutableStateFlow(
        GroupBottomSheetState(
            onChangeCheckState = ::changeCheckState,
            onGroupAddClicked = ::onGroupAddClick,
            onSavedItemClick = ::onSavedGroupItemClick,
            showAddGroup = args.isReadOnly()
        )
    )
    val state: StateFlow<GroupBottomSheetState> = mutableState.asStateFlow()

    init {
        // Loading runs once per view model instance, and the loading flag is cleared after both
        // successful and unsuccessful results.
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }

            val result = repository.fetchGroupDetail(
                groupId = args.groupId(),
                keyInfo = args.keyInfoInput(),
                ownerId = args.ownerId()
            )

            val detail = result.detail()
            // If the result fails or has no detail, items stay as they were, MySpotStorage is not
            // written, and only the loading flag is reset.
            if (result.isSuccess() && detail != null) {
                val preItem = when (args.topItem()) {
                    SavedGroupBottomSheetTopItem.Memo -> {
                        GroupListItem.Memo(
                            id = detail.memo().id(),
                            name = detail.memo().name(),
                            textResId = detail.memo().note()
                        )
                    }

                    SavedGroupBottomSheetTopItem.WantToGo -> {
                        // The want-to-go row is checked against the id "-1". When no group ids
                        // were passed, it is disabled if it is locked or the summary count is 0,
                        // so a count of 0 with no ids gives disabled true.
                        val isChecked = isGroupChecked(
                            "-1",
                            detail.wantToGo().isLocked() || detail.summary().count() == 0
                        )
                        GroupListItem.WantToGo(
                            id = detail.wantToGo().id(),
                            isChecked = if (detail.wantToGo().isLocked() && !args.isReadOnly()) {
                                false
                            } else {
                                detail.wantToGo().isChecked()
                            },
                            isDisabled = isChecked
                        )
                    }

                    SavedGroupBottomSheetTopItem.None -> null
                }

                val list = detail.items().map { group ->
                    GroupListItem.Group(
                        id = group.id(),
                        isChecked = if (group.isLocked() && !args.isReadOnly()) {
                            false
                        } else {
                            group.isChecked()
                        },
                        isDisabled = isGroupChecked(group.groupId(), group.isLocked()),
                        groupId = group.groupId(),
                        name = group.groupName()
                    )
                }

                mutableState.update {
                    it.copy(
                        items = listOfNotNull(preItem) + list,
                        isHiddenCountBar = detail.summary().isHidden(),
                        itemCount = detail.summary().count()
                    )
                }

                // These values are saved only after a successful fetch.
                MySpotStorage.saveMemoId(detail.memo().id())
                MySpotStorage.saveWantToGoId(detail.wantToGo().id())
                MySpotStorage.saveCount(detail.summary().count())
            }

            mutableState.update { it.copy(isLoading = false) }
        }
    }

    private fun isGroupChecked(groupId: String, defaultCheck: Boolean): Boolean {
        // A non-null list decides the result by membership alone, so an empty list disables
        // nothing instead of falling back to defaultCheck.
        val ids = args.groupIds()?.toList()

        return if (ids != null) {
            ids.contains(groupId)
        } else {
            defaultCheck
        }
    }

    private fun onGroupAddClick() {
        mutableState.update {
            // The Add action copies the groupId and groupName currently held in the state.
            it.copy(action = GroupSheetAction.Add(it.groupId, it.groupName))
        }
    }

    private fun onSavedGroupItemClick() {
        mutableState.update {
            it.copy(action = GroupSheetAction.SavedItemClick)
        }
    }

    fun dismissSheet() {
        mutableState.update { it.copy(action = GroupSheetAction.Dismiss) }
    }

    /**
     * position indexes the combined list, including any leading row, and must be within its
     * bounds. The list is copied, changed at one index, and then published.
     */
    private fun changeCheckState(position: Int, isChecked: Boolean) {
        viewModelScope.launch {
            val items = mutableState.value.items.toMutableList()
            items[position] = items[position].withChecked(isChecked)

            mutableState.update { it.copy(items = items) }
        }
    }

    /**
     * Only visible rows are included. Memo and want-to-go names come from formatting their
     * textResId through resourceProvider, while group rows keep their own id and name.
     */
    fun buildListItems(): List<MemoItem> {
        // The memo and want-to-go entries use the fixed ids "-2" and "-1"
        return state.value.items.filter { it.isVisible() }.map { item ->
            when (item) {
                is GroupListItem.Memo -> MemoItem(
                    id = "-2",
                    name = resourceProvider.formatString(item.textResId)
                )

                is GroupListItem.WantToGo -> MemoItem(
                    id = "-1",
                    name = resourceProvider.formatString(item.textResId)
                )

                is GroupListItem.Group -> MemoItem(
                    id = item.id,
                    name = item.name
                )
            }
        }
    }
}
