package wanttogo

import androidx.lifecycle.ViewModel
import app.ticket8.FavoriteRepository
import app.ticket8.MyRouteRepository

import blocks.ListArgumentSuspendBlock

import coroutines.ScopeArgumentSuspendBlock
import coroutines.ScopeSuspendBlock

import flows.StateSelectorFlow

import o70.j0

import kotlinx.coroutines.flow.MutableStateFlow
import r70.n1_2
import r70.t_2
import r70.v1_2

import app.lifecycle.ext.b1_2
import app.collection.MyCollectionGroup
import app.collection.MyCollectionInfo
import app.ui8.ModelMapper.toDomain
import app.ticket2.BffFavoriteList
import kotlinx.coroutines.flow.update

class WantToGoViewModel(
    private val myCollectionRepository: MyRouteRepository,
    private val favoriteRepository: FavoriteRepository
) : ViewModel() {
    val collectionState = t_2.c(
        WantToGoUiState(
            false,
            false,
            0,
            "1",
            emptyList<String>(),
            null,
            NoEvent,
            StateUpdateAction(this, 0),
            StateUpdateAction(this, 1),
            StateUpdateAction(this, 2),
            StateUpdateAction(this, 3)
        )
    )

    val groupsFlow = n1_2(collectionState)
    /**
     * Each derived flow starts from the same value the initial state holds: false, an empty list
     * and NoEvent.
     */
    val loadingFlow = t_2.A(StateSelectorFlow(collectionState, 1), b1_2.l(this), v1_2.a(2), false)

    val itemsFlow = t_2.A(StateSelectorFlow(collectionState, 2), b1_2.l(this), v1_2.a(2), emptyList<MyCollectionInfo>())
    val uiStateFlow = t_2.A(StateSelectorFlow(collectionState, 3), b1_2.l(this), v1_2.a(2), NoEvent as ItemMarker)

    /**
     * Launched once at construction in the view model's scope.
     */
    init {
        j0.q(b1_2.l(this), null, null, ScopeSuspendBlock(this, null, 18), 3)
    }

    /**
     * Ignored while a load is in progress.
     * */
    fun search(collectionId: String?) {
        // This check reads only the current state. A search that starts after the check is not
        // blocked by it.
        if ((collectionState.value as WantToGoUiState).isLoading) return
        j0.q(b1_2.l(this), null, null, ScopeArgumentSuspendBlock(this, collectionId, null, 20), 3)
    }

    fun addToGroups(groupList: List<*>) {
        // Requests are dropped while loading or when the list is empty.
        if (!(collectionState.value as WantToGoUiState).isLoading && groupList.isNotEmpty()) {
            j0.q(b1_2.l(this), null, null, ListArgumentSuspendBlock(this, groupList, null, 14), 3)
        }
    }

    /** A row's check box: its item joins the checked items, or leaves them. */
    fun onCollectionItemClicked(item: MyCollectionInfo, isSelected: Boolean) {
        val collectionId = item.collectionId ?: return
        collectionState.update { state ->
            val ids = state.checkedItems.filter { it != collectionId }
            state.copy(checkedItems = if (isSelected) ids + collectionId else ids)
        }
    }

    /** Removes the item at [position] of the list; a position outside it removes nothing. */
    fun removeWtg(position: Int) {
        val item = collectionState.value.items?.getOrNull(position) ?: return
        search(item.collectionId)
    }

    /** Once the list stops scrolling, loads its next page, if there is one and no load is running. */
    fun onWantToGoListScrollStateChanged() {
        val state = collectionState.value
        if (!state.nextPageNo.isNullOrEmpty() && !state.isLoading) {
            j0.q(b1_2.l(this), null, null, ScopeSuspendBlock(this, null, 18), 3)
        }
    }

    /** Appends the page nextPageNo of the want-to-go list; a failed page leaves the list as it was. */
    suspend fun loadNextPage() {
        val pageNo = collectionState.value.nextPageNo
        if (pageNo.isNullOrEmpty()) return
        collectionState.update { it.copy(isLoading = true) }
        val response = (favoriteRepository.loadFavoriteInfo(pageNo, PAGE_SIZE) as BffFavoriteList?)?.toDomain()
        collectionState.update { state ->
            if (response?.procCode == "000") {
                state.copy(
                    isLoading = false,
                    totalCount = response.totalCount?.toIntOrNull() ?: 0,
                    nextPageNo = response.nextPageNo,
                    items = state.items.orEmpty() + response.myCollectionInfoList.orEmpty(),
                )
            } else {
                state.copy(isLoading = false, items = state.items.orEmpty())
            }
        }
    }

    /** Removes [collectionId] from the want-to-go list, or the checked items when it is null, and leaves edit mode. */
    suspend fun removeItems(collectionId: String?) {
        val ids = collectionId?.let { listOf(it) } ?: collectionState.value.checkedItems
        if (ids.isEmpty()) return
        collectionState.update { it.copy(isLoading = true) }
        val removed = favoriteRepository.syncFavorites(ids) != null
        collectionState.update { state ->
            if (removed) {
                state.copy(
                    isLoading = false,
                    isEdit = false,
                    checkedItems = emptyList(),
                    totalCount = state.totalCount - ids.size,
                    items = state.items?.filter { it.collectionId !in ids },
                )
            } else {
                state.copy(isLoading = false)
            }
        }
    }

    /** Saves the checked items into the groups of [groupList] (the want-to-go list itself is the group "-1"). */
    suspend fun saveToGroups(groupList: List<*>) {
        val groups = groupList.filterIsInstance<MyCollectionGroup>()
        collectionState.update { it.copy(isLoading = true) }
        val result = myCollectionRepository.saveMyGroupBasedOnCollection(
            collectionState.value.checkedItems,
            groups.any { it.groupId == "-1" },
            ArrayList(groups.filter { it.groupId != "-1" }),
        )
        collectionState.update { state ->
            if (result.success) state.copy(isLoading = false, isEdit = false, checkedItems = emptyList()) else state.copy(isLoading = false)
        }
    }

    private companion object {
        /** Items asked for a page of the list. */
        const val PAGE_SIZE = "100"
    }
}
