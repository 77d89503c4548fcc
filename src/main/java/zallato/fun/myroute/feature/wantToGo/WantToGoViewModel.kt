/*
 * Holds the state of a paged list of saved collections: it loads pages from FavoriteRepository,
 * lets the user select items, then sends the selected ids to MyCollectionRepository to save groups
 * or to FavoriteRepository to filter them out. All state lives in one MutableStateFlow of
 * WantToGoUiState, which public methods and the callbacks stored in that state change through
 * copy. Three private Flow wrappers turn selectionEnabled, collections and status into separate
 * StateFlows. Loading sets isLoading before each repository call and clears it when the call
 * returns, and most actions return early while it is set.
 */
package zallato.`fun`.myroute.feature.wantToGo

import Zb.MemoItem
import Zb.PassArgs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.FavoriteRepository
import zallato.`fun`.MyCollectionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import re.SaveResultMapper

class WantToGoViewModel(
    private val myCollectionRepository: MyCollectionRepository,
    private val favoriteRepository: FavoriteRepository,
) : ViewModel() {

    /**
     * The callbacks capture this view model, so the UI calls the private methods below through the
     * state object rather than through public members.
     */
    private val mutableState = MutableStateFlow(
        WantToGoUiState(
            onToggleSelection = { toggleSelection() },
            onSetFailedStatus = { setFailedStatus() },
            onUpdateSelectionStatus = { updateSelectionStatus() },
            onOpenSelectionSheet = { openSelectionSheet() },
        )
    )

    val uiState: StateFlow<WantToGoUiState> = mutableState.asStateFlow()
    /**
     * Each derived StateFlow starts with the given initial value and stops collecting mutableState
     * 5 seconds after its last subscriber leaves; as a StateFlow it also drops repeated equal
     * values.
     */
    val selectionEnabled: StateFlow<Boolean> = SelectionFlow(mutableState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        false
    )
    /**
     * The initial value is an empty list even though the state's collections may be null.
     */
    val myCollections: StateFlow<List<PassArgs>?> = CollectionListFlow(mutableState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        emptyList()
    )
    val status: StateFlow<WantToGoStatus> = StatusFlow(mutableState).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        WantToGoStatus.None
    )

    init {
        loadWantToGo()
    }

    /**
     * Switching selection mode in either direction clears selectedIds, so no earlier picks carry
     * over.
     */
    private fun toggleSelection() {
        if (mutableState.value.isLoading) return
        mutableState.update { state ->
            state.copy(
                selectionEnabled = !state.selectionEnabled,
                selectedIds = emptyList()
            )
        }
    }

    fun saveGroupList(groupList: List<MemoItem>) {
        if (mutableState.value.isLoading) return
        if (groupList.isEmpty()) return
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            // selectedIds is read from the state after isLoading is set, so it is the selection at
            // the moment saving starts.
            val state = mutableState.value
            val selectedIds = state.selectedIds
            // Null group ids are dropped, and "-1" only sets hasUngrouped; for example ["-1", "a",
            // null, "b"] gives hasUngrouped true and groups ["a", "b"].
            val hasUngrouped = groupList.mapNotNull { it.groupId }.contains("-1")
            val groups = groupList.mapNotNull { it.groupId }.filter { it != "-1" }
            val response = myCollectionRepository.saveGroups(selectedIds, hasUngrouped, groups)
            if (response.isSuccess()) {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        selectionEnabled = false,
                        selectedIds = emptyList(),
                        status = WantToGoStatus.SaveResult(SaveResultMapper.map(response, groupList))
                    )
                }
            } else {
                // On failure only the loading flag is cleared, so the selection and selection mode
                // stay as they were.
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(status = WantToGoStatus.None) }
    }

    fun filterCollections(query: String? = null) {
        if (mutableState.value.isLoading) return
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            val selectedIds = mutableState.value.selectedIds
            // With a query, only that one id is checked; without one, the whole current selection
            // is.
            val checkIds = query?.let { listOf(it) } ?: selectedIds
            val response = favoriteRepository.checkFavorites(checkIds)
            val newCollections: List<PassArgs>?
            val newTotalCount: Int
            // Example: with totalCount 10 and three checked ids, a non-null response removes those
            // three items, leaves totalCount 7 and sets status Filtered(3).
            if (response != null) {
                val currentList = mutableState.value.collections
                newCollections = currentList?.filter { it.collectionId !in checkIds }
                newTotalCount = checkIds.size
            } else {
                newCollections = mutableState.value.collections
                newTotalCount = 0
            }
            mutableState.update { state2 ->
                state2.copy(
                    isLoading = false,
                    selectionEnabled = false,
                    selectedIds = emptyList(),
                    totalCount = state2.totalCount - newTotalCount,
                    collections = newCollections,
                    status = WantToGoStatus.Filtered(newTotalCount)
                )
            }
        }
    }

    fun reloadIfQueryPresent() {
        // Loads the next page only when nextPageNo is non-empty and no load is running; in every
        // other case it does nothing.
        if (mutableState.value.nextPageNo.isNullOrEmpty() ||
            mutableState.value.isLoading
        ) {
            return
        }
        loadWantToGo()
    }

    fun setItemChecked(item: PassArgs, checked: Boolean) {
        // Items without a collectionId cannot be selected and are ignored.
        val collectionId = item.collectionId ?: return
        mutableState.update { state ->
            val newList = state.selectedIds.filter { it != collectionId }
            if (checked) {
                state.copy(selectedIds = newList + collectionId)
            } else {
                state.copy(selectedIds = newList)
            }
        }
    }

    /**
     * Requests the page named by nextPageNo, which is null on the first call, with "100" as the
     * second argument. Only when procCode equals "000" does it replace totalCount (0 if it is
     * missing or not a number) and nextPageNo, and append the new items to the existing list.
     */
    private fun loadWantToGo() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            val nextPageNo = mutableState.value.nextPageNo
            val response = favoriteRepository.fetchCollections(nextPageNo, "100")
            if (response?.procCode == "000") {
                mutableState.update { state ->
                    val currentCollections = state.collections ?: emptyList()
                    state.copy(
                        totalCount = response.totalCount?.toIntOrNull() ?: 0,
                        nextPageNo = response.nextPageNo,
                        collections = currentCollections + response.myCollectionInfoList.orEmpty()
                    )
                }
            }
            // Runs whether or not the response matched, so a failed load still clears the flag.
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    private fun updateSelectionStatus() {
        if (mutableState.value.isLoading) return
        // A selection that contains the id "1" sets Restricted; any other selection, including an
        // empty one, sets Unrestricted.
        if (mutableState.value.selectedIds.contains("1")) {
            mutableState.update { it.copy(status = WantToGoStatus.Restricted) }
            return
        }
        mutableState.update { it.copy(status = WantToGoStatus.Unrestricted) }
    }

    private fun setFailedStatus() {
        mutableState.update { it.copy(status = WantToGoStatus.Failed) }
    }

    private fun openSelectionSheet() {
        if (mutableState.value.isLoading) return
        // The status holds the list of selected ids as it is when the sheet is opened.
        mutableState.update { it.copy(status = WantToGoStatus.OpenSelectionSheet(it.selectedIds)) }
    }

    /**
     * Works like map on the state flow: each upstream state is passed to a collector that emits
     * only selectionEnabled.
     */
    private class SelectionFlow(
        private val upstream: Flow<WantToGoUiState>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(SelectionCollector(collector))
        }

        private class SelectionCollector(
            private val collector: FlowCollector<Boolean>,
        ) : FlowCollector<WantToGoUiState> {
            override suspend fun emit(value: WantToGoUiState) {
                collector.emit(value.selectionEnabled)
            }
        }
    }

    /**
     * Forwards each state's collections unchanged, so a null list reaches myCollections as null.
     */
    private class CollectionListFlow(
        private val upstream: Flow<WantToGoUiState>,
    ) : Flow<List<PassArgs>?> {
        override suspend fun collect(collector: FlowCollector<List<PassArgs>?>) {
            upstream.collect(CollectionListCollector(collector))
        }

        private class CollectionListCollector(
            private val collector: FlowCollector<List<PassArgs>?>,
        ) : FlowCollector<WantToGoUiState> {
            override suspend fun emit(value: WantToGoUiState) {
                collector.emit(value.collections)
            }
        }
    }

    /**
     * Forwards each state's status, so every status change reaches subscribers while the flow is
     * collected.
     */
    private class StatusFlow(
        private val upstream: Flow<WantToGoUiState>,
    ) : Flow<WantToGoStatus> {
        override suspend fun collect(collector: FlowCollector<WantToGoStatus>) {
            upstream.collect(StatusCollector(collector))
        }

        private class StatusCollector(
            private val collector: FlowCollector<WantToGoStatus>,
        ) : FlowCollector<WantToGoUiState> {
            override suspend fun emit(value: WantToGoUiState) {
                collector.emit(value.status)
            }
        }
    }

    companion object
}
