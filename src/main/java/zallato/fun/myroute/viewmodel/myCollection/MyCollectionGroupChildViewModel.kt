/*
 * Drives a screen listing the collections of one group: it loads them from the repository at
 * construction and tracks which ones the user has checked. The checked entries live in a LiveData
 * list, and selectedCount mirrors its size. Flows such as isSelectable and isSelectAllEnabled
 * compare that count with a page size, which is set to 10 after a load. Toggling edit mode swaps
 * the button label and clears the selection. Deletion and group reassignment send the checked
 * collection ids to the repository and publish results through nullable state flows, which
 * resetState sets back to null.
 */
package zallato.`fun`.myroute.viewmodel.myCollection

import Cd.BaseViewModel
import Ma.AnalyticsLogger
import Vd.SelectableItem
import Vd.SelectableItemFactory
import Zb.DeleteResult
import Zb.MemoItem
import Zb.MyCollectionInfo
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.MyCollectionRepository
import zallato.`fun`.myroute.utils.ApplicationContextProvider
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import re.TokenRetryHelper
import wd.showConfirmDialog

class MyCollectionGroupChildViewModel(
    private val myCollectionRepository: MyCollectionRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Supplies the groupId used by both the load and the delete requests.
     */
    private val args = MyCollectionArgs.fromSavedStateHandle(savedStateHandle)
    val selectedCount = MutableStateFlow(0)
    val pageSize = MutableStateFlow(0)
    /**
     * True while the selection count is at most the page size, e.g. 10 selected of 10 gives true
     * and 11 gives false. Eager sharing keeps the value current even with no collector.
     */
    val isSelectable = combineTransform(selectedCount, pageSize) { s, l -> emit(s <= l) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isEditing = MutableStateFlow(false)
    val isMenuVisible = MutableStateFlow(true)
    /**
     * Stops sharing five seconds after the last collector leaves, and starts as false until the
     * first mapped value arrives.
     */
    val isMenuHidden = isMenuVisible.map { !it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)
    val title = MutableStateFlow(ApplicationContextProvider.context!!.getString(R.string.my_collection_title))
    val editButtonTitle = MutableStateFlow(
        ApplicationContextProvider.context!!.getString(R.string.memo_edit_edit_button_title)
    )
    val isSelectAllEnabled = MutableStateFlow(false)
    val deleteResult = MutableStateFlow<DeleteResult?>(null)
    val groupSaveResult = MutableStateFlow<TokenRetryHelper?>(null)
    val deleteDialogEvent = MutableStateFlow<Boolean?>(null)
    private val mutableSearchText = MutableStateFlow("")
    val searchText: StateFlow<String> = mutableSearchText.asStateFlow()
    val selectableItems = MutableStateFlow<List<SelectableItem>>(emptyList())
    /**
     * Holds only the checked collections, not every loaded one; selectedCount is re-emitted from
     * its size after each change.
     */
    private val mutableMyCollections = MutableLiveData<List<MyCollectionInfo>>(emptyList())
    val myCollections: LiveData<List<MyCollectionInfo>> = mutableMyCollections
    val totalCount = MutableStateFlow(0)

    init {
        loadMyCollections()
    }

    private fun isTotalCountZero() = totalCount.value == 0

    private fun showDeleteDialog(v: View) {
        v.showConfirmDialog(
            title = v.context.getString(R.string.dialog_title_delete_n_items, selectedCount.value),
            positive = ApplicationContextProvider.context!!.getString(R.string.memo_deletion_alert_positive_button),
            negative = ApplicationContextProvider.context!!.getString(R.string.memo_deletion_alert_negative_button),
            style = R.style.Theme_Myroute_Dialog_DeletionAlert
        )
    }

    private fun canSelectAll(): Boolean {
        // True only with at least one checked item and no more than pageSize; 3 checked of 10
        // gives true, 0 checked gives false.
        return myCollections.value!!.isNotEmpty() && selectedCount.value <= pageSize.value
    }

    private fun editButtonLabel() = when (isEditing.value) {
        // While editing, the button shows the dialog's negative-button text; otherwise it shows
        // the edit title.
        true -> ApplicationContextProvider.context!!.getString(R.string.memo_deletion_alert_negative_button)
        false -> ApplicationContextProvider.context!!.getString(R.string.memo_edit_edit_button_title)
    }

    fun isMyCollectionScreen(navController: NavController): Boolean {
        return navController.currentBackStackEntry?.destination?.id == R.id.myCollection
    }

    fun onDeleteClicked(view: View) {
        // With nothing checked, no dialog is shown at all.
        if (selectedCount.value == 0) return
        showDeleteDialog(view)
    }

    fun onItemCheckedChanged(
        isChecked: Boolean,
        myCollectionInfo: MyCollectionInfo
    ) {
        viewModelScope.launch {
            if (isChecked) {
                // Appends without checking for an existing entry, so checking the same item twice
                // adds it twice and the count grows by two.
                mutableMyCollections.value = myCollections.value!!.plus(
                    listOf(myCollectionInfo)
                )
                selectedCount.emit(myCollections.value!!.size)
            } else {
                // Unchecking removes every entry equal to the item, so the count can drop by more
                // than one.
                myCollections.value?.filter { it != myCollectionInfo }?.also {
                    mutableMyCollections.value = it
                    selectedCount.emit(myCollections.value!!.size)
                }
            }
        }

        viewModelScope.launch {
            isSelectAllEnabled.emit(canSelectAll())
        }
    }

    fun onEditButtonClicked() {
        AnalyticsLogger.logEvent("tap_saved_group_content_edit", emptyMap())
        viewModelScope.launch {
            isEditing.emit(!isEditing.value)
            editButtonTitle.emit(editButtonLabel())
            // Leaving or entering edit mode always clears the selection and any pending delete or
            // group-save result.
            resetState()
        }
    }

    fun loadMyCollections() {
        viewModelScope.launch {
            setLoading(true)
            // Requests a fixed range, entries 1 through 150, whatever the group's real size.
            myCollectionRepository.loadGroupContents(
                groupId = args.groupId,
                startNo = "1",
                endNo = "150",
            )?.also { result ->
                if (result.procCode != "000") {
                    setLoading(false)
                    return@launch
                }
                // A null or empty total becomes 0, and "42" becomes 42.
                val tc = result.totalCount?.let { if (it.isNotEmpty()) it.toInt() else 0 } ?: 0
                totalCount.emit(tc)
                pageSize.emit(10)
                // Rebuilds the items, keeping the checked state of any item whose collectionId was
                // checked before the reload, then derives the checked list from those flags. The
                // selected count is not re-emitted here.
                result.myGroupInfo?.also { myGroupInfo ->
                    selectableItems.value = myGroupInfo.myCollectionInfoList.map { item ->
                        SelectableItemFactory.create(
                            item = item,
                            selected = selectableItems.value.find { it.collectionId == item.collectionId }?.selected == true
                        )
                    }
                    val items = selectableItems.value.filter { it.selected }.map { it.info }
                    mutableMyCollections.value = items
                }
                // The menu is shown only when the group reports zero collections.
                isMenuVisible.emit(isTotalCountZero())
                setLoading(false)
                return@launch
            }
            // Reached when the repository returns null, so loading is cleared on every path.
            setLoading(false)
        }
    }

    fun resetState() {
        viewModelScope.launch {
            mutableMyCollections.value = emptyList()
            // Emits 0, because the list was just emptied.
            selectedCount.emit(myCollections.value!!.size)
            editButtonTitle.emit(editButtonLabel())
            isMenuVisible.emit(isTotalCountZero())
            deleteResult.emit(null)
            groupSaveResult.emit(null)
        }
    }

    fun onDeleteDialogDismissed() {
        viewModelScope.launch {
            deleteDialogEvent.emit(null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewModelScope.launch {
            // Each new view starts with the menu shown and edit mode off, whatever state survived
            // in the ViewModel.
            isMenuVisible.emit(true)
            isEditing.emit(false)
        }
    }

    fun updateGroups(groupList: List<MemoItem>) {
        viewModelScope.launch {
            // Without a checked list there is nothing to send, and no result is emitted.
            val myCols = myCollections.value ?: return@launch
            val groupIds = groupList.mapNotNull { item -> item.groupId }
            // A groupId of "-1" is sent as the separate all-flag and removed from the explicit id
            // list; ids ["-1","7"] give isAll true and ["7"].
            val isAll = groupIds.contains("-1")
            val collectionIds = myCols.mapNotNull { item -> item.collectionId }
            val groupIdsExcludeAll = groupIds.filter { id -> id != "-1" }
            val result = myCollectionRepository.updateGroupMembership(
                collectionIds,
                isAll,
                groupIdsExcludeAll,
            )
            // Unlike load and delete, this call does not toggle loading.
            groupSaveResult.emit(TokenRetryHelper.create(result, groupList))
        }
    }

    fun deleteSelectedMyCollections() {
        viewModelScope.launch {
            setLoading(true)
            // Edit mode ends before the request, so it stays off even if the delete returns null.
            isEditing.emit(false)
            val collectionIds = myCollections.value?.mapNotNull { ml ->
                ml.collectionId
            }
            myCollectionRepository.deleteMyCollections(
                groupId = args.groupId,
                collectionIds = collectionIds
            )?.also {
                // A null repository result leaves deleteResult unchanged.
                deleteResult.emit(it)
            }
            setLoading(false)
        }
    }
}
