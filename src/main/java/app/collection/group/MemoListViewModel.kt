package app.collection.group

import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.events.AnalyticsEvent
import app.analytics4.KarteAttributes
import app.auth.LoginFlow
import app.account.state.DebouncedClickView
import app.collection.MyCollectionGroup
import app.collection2.DefaultSelectionMode
import app.collection2.SavedGroupUiState
import app.core2.showCommonDialog
import app.mycollection.CreateMemoButtonUiState
import app.mycollection.DefaultSource
import app.mycollection.EmptyFlowSource
import app.mycollection.MyCollectionFragmentArgs
import mycollection.MyCollectionMemoModel
import app.prefs.AppPrefs
import app.resources.ResourceProvider
import app.ticket8.FavoriteRepository
import repository.MemoRepository
import app.ticket8.MyRouteRepository
import app.ui7.AppContextHolder
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MemoListViewModel(
    private val memoRepository: MemoRepository,
    private val myCollectionRepository: MyRouteRepository,
    private val favoriteRepository: FavoriteRepository,
    userRepository: LoginFlow,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : DebouncedClickView() {
    private val _tabsState = MutableStateFlow(CreateMemoButtonUiState(
        action = DefaultSource,
        onClickCreateMemoButton = ::goToCreateMemo,
        shrinkState = EmptyFlowSource
    ))
    val tabsFlow: StateFlow<CreateMemoButtonUiState> = _tabsState.asStateFlow()

    private val _groupsState = MutableStateFlow(SavedGroupUiState(
        AppPrefs.isLoggedIn(),
        true,
        DefaultSelectionMode,
        ::onClickAddGroup
    ))
    val groupsFlow: StateFlow<SavedGroupUiState> = _groupsState.asStateFlow()
    private val args = MyCollectionFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _listModeState = MutableStateFlow(SelectCollectionPagerTag.LIST)
    /** The open page of the top screen (the memo list or the groups): the tab it restores and the pages' delete and empty states follow. */
    val selectCollectionPagerTag: StateFlow<SelectCollectionPagerTag> = _listModeState.asStateFlow()

    private val _isEditingState = MutableStateFlow(false)
    /** Whether the memo list is in edit mode (rows show their check boxes). */
    @get:JvmName("getIsEditingState")
    val isEditingState: MutableStateFlow<Boolean> get() = _isEditingState

    private val _isLoadingState = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = _isLoadingState.asStateFlow()

    private val _isGroupLimitReached = MutableStateFlow(false)
    /**
     * Whether the user's groups have reached their limit (the save info's group count), so no group
     * can be added.
     */
    val isGroupLimitReached: StateFlow<Boolean> = _isGroupLimitReached.asStateFlow()

    private val _searchKeyword = MutableStateFlow("")
    val searchKeyword: StateFlow<String> = _searchKeyword.asStateFlow()

    private val _memoListState = MutableStateFlow<List<MyCollectionMemoModel>>(emptyList())
    val memoListFlow: StateFlow<List<MyCollectionMemoModel>> = _memoListState.asStateFlow()

    private val _pageNoState = MutableLiveData("1")
    private val _pageSizeState = MutableLiveData("30")

    val memoItems: StateFlow<Int> = memoRepository.count
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    /** The count that the list's header shows: how many memos the user has. */
    val nextPageNoFlow: StateFlow<Int> get() = memoItems

    private val _selectedMemosState = MutableStateFlow<List<MyCollectionMemoModel>>(emptyList())
    val selectedMemosFlow: StateFlow<List<MyCollectionMemoModel>> = _selectedMemosState.asStateFlow()

    val hasSelectionFlow: StateFlow<Boolean> = memoItems
        .map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Deletion is offered only on the list tab and only while the repository holds at least one
     * memo.
     */
    val canDeleteFlow: StateFlow<Boolean> = combine(_listModeState, memoItems) { pagerType, count ->
        pagerType == SelectCollectionPagerTag.LIST && count > 0
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The empty view stays hidden in edit mode even when there are no memos.
     */
    /** The list's header and edit row show once there is a memo. */
    val listVisibleFlow: StateFlow<Boolean> get() = hasSelectionFlow

    val showEmptyFlow: StateFlow<Boolean> = combine(_isEditingState, _listModeState, memoItems) { isEditing, pagerType, count ->
        !isEditing && pagerType == SelectCollectionPagerTag.LIST && count == 0
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Number of memos checked for batch deletion
    val memoCountFlow: StateFlow<Int> = memoListFlow
        .map { it.count { memo -> memo.isChecked } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val totalVisibleFlow: StateFlow<Boolean> = memoCountFlow
        .map { it > 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * hasChecked keeps an empty list from counting as all selected, since 0 checked equals size 0.
     */
    val allSelectedFlow: StateFlow<Boolean> = combine(memoCountFlow, totalVisibleFlow) { count, hasChecked ->
        hasChecked && count == memoListFlow.value.size
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _deleteDialogState = MutableStateFlow<AlertDialogSendData?>(null)

    private val _deleteResultState = MutableStateFlow<DeleteMemoResult?>(null)

    val userInfoFlow: StateFlow<Boolean> = userRepository.observeLoginStatus()
        .stateIn(viewModelScope, SharingStarted.Eagerly, AppPrefs.isLoggedIn())

    private val _menuState = MutableStateFlow<MenuInfo?>(null)

    private val _dialogState = MutableStateFlow<AlertDialogInfo?>(null)

    private val _messageState = MutableStateFlow<List<String>>(emptyList())

    private val _eventState = MutableStateFlow<MemoListEvent?>(null)
    /** What the top screen is asked to open next; it clears it with [consumeEvent] once done. */
    val eventFlow: StateFlow<MemoListEvent?> = _eventState.asStateFlow()

    private val _groupUiState = MutableStateFlow(MyCollectionGroupUiState())
    /** The group page: the user's groups, each with the memos it holds, and the open tab. */
    val uiState: StateFlow<MyCollectionGroupUiState> = _groupUiState.asStateFlow()
    val isLoggedIn: StateFlow<Boolean> get() = userInfoFlow

    init {
        // The navigation argument replaces the LIST default before any derived flow reads it.
        _listModeState.value = args.pagerType

        favoriteRepository.favoriteList.value = emptyList()

        // Logged-in users load larger pages
        if (AppPrefs.isLoggedIn()) {
            // Page sizes are kept as strings because they are passed to the API as is; the default
            // is "30".
            _pageSizeState.value = "100"
        }

        viewModelScope.launch {
            // Each repository emission overwrites the local list, so checkbox marks made in
            // onItemChecked are lost when new data arrives.
            memoRepository.memos.collect { list -> _memoListState.value = list.orEmpty().map { MyCollectionMemoModel(it, false, _isEditingState.value) } }
        }

        fetchInitialMemos()

        viewModelScope.launch {
            // Keeps the add-group button state in step with login changes made after creation.
            userInfoFlow.collect { isLoggedIn ->
                _groupsState.value = _groupsState.value.copy(isLogin = isLoggedIn)
            }
        }
    }

    /**
     * Loads the current page of memos from the server and stores them in the repository.
     */
    suspend fun loadMemos() {
        // Throws if the page number was ever set to null.
        val currentPageNo = _pageNoState.value!!
        val currentPageSize = _pageSizeState.value

        // An empty page number means there is nothing more to load, so the call does nothing and
        // loading is not shown.
        if (currentPageNo.isNotEmpty()) {
            setLoading(true)

            // The memo list query's page number and page size (MemoRepository.uploadMemo hands url and lat on as them).
            val response = memoRepository.uploadMemo(
                url = currentPageNo,
                lat = currentPageSize
            )

            // "000" is the success code of the memo API
            if (response.procCode == "000") {
                memoRepository.replaceAllMemos(response.memoInfo)

                // Advancing here makes the next click fetch the following page, starting from "1".
                _pageNoState.value = response.nextPageNo

                KarteAttributes.sendSavedNumMemo(response.memoTotalCount)
            }

            setLoading(false)
        }
    }

    /**
     * Every debounced click requests the next page.
     */
    override fun handleClick(view: View) {
        super.handleClick(view)

        viewModelScope.launch {
            loadMemos()
        }
    }

    fun goToCreateMemo() {
        viewModelScope.launch { _eventState.value = MemoListEvent.GoToCreateMemo }
    }

    /**
     * The analytics event depends on whether the list is in edit mode.
     */
    fun getMemoType(): AnalyticsEvent = if (_isEditingState.value) { AnalyticsEvent.SAVED_MEMO_LIST_EDIT } else { AnalyticsEvent.SAVED_MEMO }

    fun onItemChecked(item: MyCollectionMemoModel, isChecked: Boolean, position: Int) {
        viewModelScope.launch {
            _memoListState.value = _memoListState.value.mapIndexed { index, memo ->
                if (index == position) item.copy(isChecked = isChecked) else memo
            }
        }
    }

    fun fetchInitialMemos() {
        viewModelScope.launch {
            loadMemos()
            loadGroups()
        }
    }

    /**
     * The user's groups (GetMyGroupSaveInfo's group list), each with the listed memos that it holds (the same call for
     * each memo tells the groups that it is saved in). A refused load leaves the groups as they were.
     */
    suspend fun loadGroups() {
        val info = myCollectionRepository.getMyGroupSaveInfo("", null, "").savedInfo ?: return
        _isGroupLimitReached.value = info.groupCountInfo.limitReachedFlg
        val memos = _memoListState.value
        val savedIn = memos.associate { model ->
            model.memo.id to myCollectionRepository.getMyGroupSaveInfo(model.memo.id, null, "").savedInfo
                ?.groupCollectionCountInfoList.orEmpty().filter { it.savedFlg }.map { it.groupId }
        }
        // The want-to-go list leads the groups (group id "-1"); it holds places, no memos.
        val groups = listOf(MyCollectionGroupTab("-1", resourceProvider.getString(R.string.want_to_go), emptyList())) +
            info.groupCollectionCountInfoList.map { group ->
                MyCollectionGroupTab(group.groupId, group.groupName, memos.filter { group.groupId in savedIn[it.memo.id].orEmpty() })
            }
        _groupUiState.update { it.copy(groups = groups, selectedIndex = it.selectedIndex.coerceAtMost((groups.size - 1).coerceAtLeast(0))) }
    }

    fun isGroupPagerTag(): Boolean = _listModeState.value == SelectCollectionPagerTag.GROUP

    /** The top screen's page change: the memo list (LIST) or the groups (GROUP). */
    fun selectPagerTag(tag: SelectCollectionPagerTag) {
        _listModeState.value = tag
    }

    fun clearCollectionSearch() {
        _searchKeyword.value = ""
    }

    fun consumeEvent() {
        _eventState.value = null
    }

    fun onTabSelected(groupId: String, index: Int) {
        _groupUiState.update { it.copy(selectedIndex = index) }
    }

    /** A tap on a group's tab opens that group's page; a tap on the open page's tab opens the group itself. */
    fun onClickGroup(groupId: String, uuid: String, index: Int, keyVisualColor: Color) {
        val group = _groupUiState.value.groups.getOrNull(index)
        if (group != null && index == _groupUiState.value.selectedIndex) {
            viewModelScope.launch { _eventState.value = MemoListEvent.OpenGroup(MyCollectionGroup(groupId, group.gn)) }
        } else {
            onTabSelected(groupId, index)
        }
    }

    fun onClickAddGroup() {
        viewModelScope.launch { _eventState.value = MemoListEvent.AddGroup }
    }

    fun showDeleteDialog(view: View, resultKey: String) {
        // The title counts only memos checked for batch deletion.
        val title = view.context.getString(R.string.dialog_title_delete_n_items, memoCountFlow.value)
        val positiveText = (AppContextHolder.context ?: throw NullPointerException("should be initialized in application"))
            .getString(R.string.memo_deletion_alert_positive_button)
        val negativeText = (AppContextHolder.context ?: throw NullPointerException("should be initialized in application"))
            .getString(R.string.memo_deletion_alert_negative_button)
        val message = (AppContextHolder.context ?: throw NullPointerException("should be initialized in application"))
            .getString(R.string.my_collection_list_item_delete_dialog_memo_contents)
        view.showCommonDialog(
            title,
            message,
            positiveText,
            negativeText,
            R.style.Theme_Myroute_Dialog_DeletionAlert,
            resultKey
        )
    }

    private fun setLoading(isLoading: Boolean) {
        _isLoadingState.value = isLoading
    }

    fun changeEditMode(isEditMode: Boolean) {
        viewModelScope.launch {
            _isEditingState.value = isEditMode
            // The rows show their check boxes in edit mode; leaving it clears the checks.
            _memoListState.value = _memoListState.value.map { it.copy(isEdit = isEditMode, isChecked = isEditMode && it.isChecked) }
        }
    }

    /** Deletes the checked memos (MemoRepository.deleteMemos), then reloads the list from the first page. */
    fun deleteCheckedMemos() {
        val checked = _memoListState.value.filter { it.isChecked }.map { it.memo }
        if (checked.isEmpty()) return
        viewModelScope.launch {
            memoRepository.deleteMemos(ArrayList(checked))
            _pageNoState.value = "1"
            loadMemos()
        }
    }
}
