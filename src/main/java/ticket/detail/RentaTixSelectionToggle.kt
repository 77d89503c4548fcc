package ticket.detail

import app.rentatix.RentaTixMyCollectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 6, moved out as it stands: adds an item to the buy-later list's
 * state, or removes it when it is there. It stays outside the build: the built MyCollectionViewModel keeps its
 * mutable state private under the name uiState (its public flow is state), and has no mutableUiState; nothing
 * constructs this kind.
 */
class RentaTixSelectionToggle(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = state as MyCollectionViewModel
        val list = viewModel.uiState.value.rentaTixList.toMutableList()
        val current = viewModel.uiState.value.rentaTixList
        val item = target as RentaTixMyCollectionInfo
        // Toggles membership: an item already present is removed, and an absent one is
        // appended. The change is made on a copy, so the list held in the current state is
        // never modified in place.
        if (current.contains(item)) {
            list.remove(item)
        } else {
            list.add(item)
        }
        viewModel.mutableUiState.update { it.copy(rentaTixList = list) }
        return Unit
    }
}
