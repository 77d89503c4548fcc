package ticket.detail

import app.rentatix.RentaTixMyCollectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * app.about.compose.ActionSuspendLambda's kind 6: checks an item of the buy-later list for removal, or unchecks it
 * when it is checked.
 */
class RentaTixSelectionToggle(private val state: Any?, private val target: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = state as MyCollectionViewModel
        val list = viewModel.state.value.removeRentaTixChecklist.toMutableList()
        val current = viewModel.state.value.removeRentaTixChecklist
        val item = target as RentaTixMyCollectionInfo
        // Toggles membership: an item already present is removed, and an absent one is
        // appended. The change is made on a copy, so the list held in the current state is
        // never modified in place.
        if (current.contains(item)) {
            list.remove(item)
        } else {
            list.add(item)
        }
        viewModel.mutableUiState.update { it.copy(removeRentaTixChecklist = list) }
        return Unit
    }
}
