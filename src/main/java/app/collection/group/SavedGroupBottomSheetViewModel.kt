/*
 * Loads the groups a saved item can belong to into a bottom sheet state and saves each check
 * change back to the server. The first init turns the navigation arguments in SavedStateHandle
 * into one args object. The second init collects the repository's list for those args and fills
 * the shared _uiState. Row, add and close taps reach this class through callbacks stored in the
 * state itself. Saves run one at a time under a mutex, and the shown list changes only after the
 * server reports success.
 */
package app.collection.group

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.collection2.SavedGroupBottomSheetUiState
import app.collection2.GoSavedGroupState
import app.collection2.MemoItem
import app.collection2.OriginalGroupItem
import app.collection2.SavedGroupDismissAction
import app.collection2.SavedGroupIdleAction
import app.collection2.WantToGoItem
import app.collection.CollectionInfoInput
import app.collection.MyCollectionGroup
import app.prefs.AppPrefs
import app.lifecycle.ext.LifecycleScopes
import app.mycollection.MyCollectionGroupBottomSheetArgs
import app.resources.ResourceProvider
import app.ticket8.MyRouteRepository
import coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import flow.asStateFlow
import flow.update
import java.io.Serializable
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem

class SavedGroupBottomSheetViewModel(
    private val myCollectionRepository: MyRouteRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Built once in the first init; every later load and save reads it, never savedStateHandle.
     */
    private val selectionUseCase: MyCollectionGroupBottomSheetArgs

    init {
        // Reads the navigation arguments stored in the saved state
        if (!savedStateHandle.contains("topItem")) {
            throw IllegalArgumentException("Required argument \"topItem\" is missing and does not have an android:defaultValue")
        }
        // This checks the class, not the value, so it throws only if SavedGroupBottomSheetTopItem
        // implements neither interface.
        if (!Parcelable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java) &&
            !Serializable::class.java.isAssignableFrom(SavedGroupBottomSheetTopItem::class.java)
        ) {
            throw UnsupportedOperationException(
                SavedGroupBottomSheetTopItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val topItem = savedStateHandle.get<SavedGroupBottomSheetTopItem>("topItem")
            ?: throw IllegalArgumentException("Argument \"topItem\" is marked as non-null but was passed a null value")
        // Optional arguments become null when their key is absent.
        val initialSelectedIds = if (savedStateHandle.contains("initialSelectedIds")) {
            savedStateHandle.get<Array<String?>>("initialSelectedIds")
        } else {
            null
        }
        // A missing isOneOrMore falls back to false, but a key that is present with a null value
        // throws.
        val isOneOrMore: Boolean = if (savedStateHandle.contains("isOneOrMore")) {
            savedStateHandle.get<Boolean>("isOneOrMore")
                ?: throw IllegalArgumentException("Argument \"isOneOrMore\" of type boolean does not support null values")
        } else {
            false
        }
        val collectionId = if (savedStateHandle.contains("collectionId")) {
            savedStateHandle.get<String>("collectionId")
        } else {
            null
        }
        val keyInfoInput = if (savedStateHandle.contains("keyInfoInput")) {
            if (!Parcelable::class.java.isAssignableFrom(KeyInfoInput::class.java) &&
                !Serializable::class.java.isAssignableFrom(KeyInfoInput::class.java)
            ) {
                throw UnsupportedOperationException(
                    KeyInfoInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<KeyInfoInput>("keyInfoInput")
        } else {
            null
        }
        val groupId = if (savedStateHandle.contains("groupId")) {
            savedStateHandle.get<String>("groupId")
        } else {
            null
        }
        selectionUseCase = MyCollectionGroupBottomSheetArgs(
            topItem,
            initialSelectedIds,
            isOneOrMore,
            collectionId,
            keyInfoInput,
            groupId,
        )
    }

    /**
     * The callbacks are references to this view model's private methods, so the UI reaches them
     * only through uiState; isLoggedIn is read once here and not refreshed.
     */
    private val _uiState: MutableStateFlow<SavedGroupBottomSheetUiState> =
        MutableStateFlow(
            SavedGroupBottomSheetUiState(
                action = SavedGroupIdleAction,
                isLoading = true,
                isLoggedIn = AppPrefs.isLoggedIn(),
                isOneOrMore = selectionUseCase.isOneOrMore,
                itemList = listOf(),
                onCheckedChange = ::changeCheckState,
                onGroupAddClick = ::onGroupAddClick,
                onSavedGroupItemClick = ::onSavedGroupItemClick,
                limitReachedFlg = false,
                groupRegisteredCount = 0,
            ),
        )
    val uiState: StateFlow<SavedGroupBottomSheetUiState> = _uiState.asStateFlow()

    /**
     * Serializes check changes, so each save starts from the list the previous save left; two
     * quick taps can't both copy the same old list.
     */
    private val saveMutex = Mutex()

    /**
     * Must stay below _uiState, which would still be unset if this ran earlier. Each list the
     * repository emits replaces items, with the groups' limit from the save info's group count,
     * and keeps the other fields.
     */
    init {
        LifecycleScopes.stateFlow(this).launch {
            // Each emission fetches the save info again; if the group count info is missing, the
            // limit counts as not reached.
            myCollectionRepository.getKeyInfoListAsArgs(selectionUseCase, isSortedByOrder = true).collect { items ->
                val limitReached = myCollectionRepository.getMyGroupSaveInfo("", null, "").savedInfo?.groupCountInfo?.limitReachedFlg ?: false
                // groupRegisteredCount counts only group rows, e.g. two groups and a want-to-go
                // row give 2.
                _uiState.update { state ->
                    state.copy(itemList = items, isLoading = false, limitReachedFlg = limitReached, groupRegisteredCount = items.count { it is OriginalGroupItem })
                }
            }
        }
    }

    /**
     * A row's tap: the item joins (isChecked) or leaves that row's group, the want-to-go list or the memos' groups,
     * and the server keeps the new set (a memo by its id, anything else by its key info); once it is kept the row
     * shows its new count. The memos' own row stays as it is.
     */
    private fun changeCheckState(position: Int, isChecked: Boolean) {
        LifecycleScopes.stateFlow(this).launch {
            saveMutex.withLock {
                val items = _uiState.value.itemList
                // position must index the current list, or the lookup throws. A group with count 3
                // becomes 4 when checked and 2 when unchecked.
                val changed = when (val item = items[position]) {
                    is OriginalGroupItem -> OriginalGroupItem(item.count + if (isChecked) 1 else -1, item.groupId, item.groupName, item.isLimit, isChecked)
                    is WantToGoItem -> item.copy(registeredCount = item.registeredCount + if (isChecked) 1 else -1, selected = isChecked)
                    is MemoItem -> return@withLock
                }
                // The change is made on a copy, and the state keeps the old list until the save
                // succeeds, so a failed save leaves every row as it was.
                val next = items.toMutableList().also { it[position] = changed }
                // Every selected group row is sent, not just the tapped one, so the server
                // receives the whole set.
                val groups = ArrayList(next.filterIsInstance<OriginalGroupItem>().filter { it.selected }.map { MyCollectionGroup(groupId = it.groupId, groupName = it.groupName) })
                val memoId = selectionUseCase.collectionId
                // The memo path needs both a collectionId and the Memo top item; otherwise the key
                // info path runs, even when a collectionId is present.
                val saved = if (memoId != null && selectionUseCase.topItem == SavedGroupBottomSheetTopItem.Memo) {
                    myCollectionRepository.saveMyGroupForMemo(memoId, groups).success
                } else {
                    // Want-to-go is sent as a flag, read from the updated list.
                    val wantToGo = next.any { it is WantToGoItem && it.selected }
                    myCollectionRepository.saveMyGroupBasedOnKeyInfo(CollectionInfoInput(selectionUseCase.keyInfoInput), wantToGo, groups).success
                }
                if (saved) _uiState.update { it.copy(itemList = next) }
            }
        }
    }

    /** The add tap: a new group is asked for, with the groups' limit and count as they stand. */
    private fun onGroupAddClick() {
        // The action carries the limit flag and the count as the state holds them at the moment of
        // the tap.
        _uiState.update { it.copy(action = GoSavedGroupState(it.limitReachedFlg, it.groupRegisteredCount)) }
    }

    /** The sheet is done: it closes. */
    private fun onSavedGroupItemClick() {
        // This replaces any earlier action, such as a pending add request.
        _uiState.update { it.copy(action = SavedGroupDismissAction) }
    }
}
