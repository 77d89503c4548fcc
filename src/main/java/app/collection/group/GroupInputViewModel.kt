/*
 * Builds one GroupCreationUiState from the saved navigation arguments and exposes it read-only
 * through uiStateFlow. The state carries groupId, the group name and the edit flag, plus callbacks
 * into this view model. Typing a name replaces the state with a copy that holds the new text.
 */
package app.collection.group

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import r70.asStateFlow
import r70.update
import app.ticket8.MyRouteRepository
import app.collection2.GroupCreationUiState
import mycollection.ui.ShowApiErrorDialog

class GroupInputViewModel(
    private val myCollectionRepository: MyRouteRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    internal val uiState: MutableStateFlow<GroupCreationUiState>
    val uiStateFlow: StateFlow<GroupCreationUiState>

    private val errorMessage = MutableStateFlow<ShowApiErrorDialog?>(null)

    init {
        // A missing key and a stored null both yield an empty groupId; groupName below follows the
        // same rule.
        val groupId: String = if (savedStateHandle.contains("groupId")) {
            savedStateHandle["groupId"] ?: ""
        } else ""

        val groupName: String = if (savedStateHandle.contains("groupName")) {
            savedStateHandle["groupName"] ?: ""
        } else ""

        // Unlike the strings, a present but null groupIsEdit throws instead of falling back to
        // false.
        val isEdit: Boolean = if (savedStateHandle.contains("groupIsEdit")) {
            savedStateHandle.get<Boolean>("groupIsEdit")
                ?: throw IllegalArgumentException("Argument \"groupIsEdit\" of type boolean does not support null values")
        } else false

        if (savedStateHandle.contains("checkedGroupIds")) {
            savedStateHandle.get<Array<String>?>("checkedGroupIds")
        }

        uiState = MutableStateFlow(
            GroupCreationUiState(
                isLoading = false,
                isEdit = isEdit,
                shownOnce = false,
                isSuccessApiResult = false,
                groupId = groupId,
                groupNameString = groupName,
                onGroupNameStringChanged = ::onGroupNameStringChanged,
                onNextClicked = ::onNextClicked,
            )
        )
        uiStateFlow = uiState.asStateFlow()
    }

    private fun onGroupNameStringChanged(groupNameString: String) {
        // update swaps in a copy atomically, so collectors of uiStateFlow see a new state for each
        // change of the text.
        uiState.update { it.copy(groupNameString = groupNameString) }
    }

    private fun onNextClicked() {
    }

}
