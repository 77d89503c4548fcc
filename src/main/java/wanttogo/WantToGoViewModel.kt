package wanttogo

import app.ticket8.FavoriteRepository
import app.ticket8.MyRouteRepository

import blocks.ListArgumentSuspendBlock

import coroutines.ScopeArgumentSuspendBlock
import coroutines.ScopeSuspendBlock

import flows.StateSelectorFlow

import o70.j0

import r70.f2_2
import r70.n1_2
import r70.t_2
import r70.v1_2

import app.lifecycle.ext.b1_2
import app.lifecycle.ext.g1_2

class WantToGoViewModel(
    private val myCollectionRepository: MyRouteRepository,
    private val favoriteRepository: FavoriteRepository
) : g1_2() {
    private val collectionState: f2_2 = t_2.c(
        WantToGoUiState(
            false,
            false,
            0,
            "1",
            emptyList<Any>(),
            null,
            NoEvent,
            WantToGoUiCallback(this, 0),
            WantToGoUiCallback(this, 1),
            WantToGoUiCallback(this, 2),
            WantToGoUiCallback(this, 3)
        )
    )

    val groupsFlow = n1_2(collectionState)
    /**
     * Each derived flow starts from the same value the initial state holds: false, an empty list
     * and NoEvent.
     */
    val loadingFlow = t_2.A(StateSelectorFlow(collectionState, 1), b1_2.l(this), v1_2.a(2), false)

    val itemsFlow = t_2.A(StateSelectorFlow(collectionState, 2), b1_2.l(this), v1_2.a(2), emptyList<Any>())
    val uiStateFlow = t_2.A(StateSelectorFlow(collectionState, 3), b1_2.l(this), v1_2.a(2), NoEvent)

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
}
