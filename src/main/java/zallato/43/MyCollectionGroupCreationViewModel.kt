/*
 * Keeps the state of the screen for creating or renaming a group. The state starts from the
 * arguments in SavedStateHandle and carries its own callbacks for the UI. On confirm, the state is
 * marked as saving, and the repository creates or updates the group depending on editMode. The
 * result goes to _groupCreateResult, and then saving ends and isCreated is set from that result.
 */
package zallato.`43`

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.MyCollectionRepository
import zallato.`fun`.myroute.feature.myCollection.group.GroupArgs
import zallato.`fun`.myroute.feature.myCollection.group.GroupCreationUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.GroupCreateResult

/**
 * 마이 컬렉션 그룹 생성/수정 ViewModel
 */
class MyCollectionGroupCreationViewModel(
    private val myCollectionRepository: MyCollectionRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object

    // 전달 받은 값 (생성/수정 시)
    private val groupArgs: GroupArgs = GroupArgs.from(savedStateHandle)

    // 화면 상태
    private val _groupCreationScreenState = MutableStateFlow(
        GroupCreationUiState(
            groupId = groupArgs.groupId ?: "",
            groupName = groupArgs.groupName ?: "",
            editMode = groupArgs.isEditMode,
            onGroupNameChanged = ::onGroupNameStringChanged,
            onCreateConfirmed = ::onNextClicked,
        )
    )
    /**
     * Only groupName is replaced. The update function reapplies the lambda if another writer
     * changed the state at the same moment, so the other fields are kept.
     */
    private fun onGroupNameStringChanged(groupName: String) {
        viewModelScope.launch {
            _groupCreationScreenState.update{ currentState ->
                currentState.copy(
                    groupName = groupName,
                )
            }
        }
    }
    private fun onNextClicked() {
        viewModelScope.launch {
            _groupCreationScreenState.update{ currentState ->
                currentState.copy(
                    isSaving = true,
                )
            }
            // This suspends until the repository call finishes, so isSaving stays true for the
            // whole save.
            _groupCreateResult.emit(saveGroupInternal())
            // emit on a MutableStateFlow sets value at once, so isCreated reads the result of this
            // save; the == true check gives false for a null result.
            _groupCreationScreenState.update{ currentState ->
                currentState.copy(
                    isSaving = false,
                    isCreated = _groupCreateResult.value?.isSuccess == true,
                )
            }
        }
    }

    // 화면에서 사용
    val createScreenItems: StateFlow<GroupCreationUiState> = _groupCreationScreenState.asStateFlow()

    // 생성/수정 결과
    val _groupCreateResult = MutableStateFlow<GroupCreateResult?>(null)

    /**
     * 내부 동작 함수 - Start
     */
    // 그룹 저장 실행 (생성 또는 수정)
    private suspend fun saveGroupInternal(): GroupCreateResult {
        // editMode is fixed when the state is built; in edit mode groupId is "" if the arguments
        // had none.
        return if(_groupCreationScreenState.value.editMode) {
            myCollectionRepository.updateGroup(
                _groupCreationScreenState.value.groupId,
                createScreenItems.value.groupName
            )
        } else {
            myCollectionRepository.createGroup(createScreenItems.value.groupName)
        }
    }

    // 로딩 상태 업데이트
    fun setLoading(loading: Boolean) {
        // Runs at once on the caller's thread, unlike the launched callbacks.
        _groupCreationScreenState.update{ currentState ->
            currentState.copy(
                isLoading = loading,
            )
        }
    }

    /**
     * 외부 호출 함수 - Start
     */
    // 생성/수정 결과 초기화
    fun submitCreate() = viewModelScope.launch {
        // A StateFlow skips a value equal to the current one. Clearing the result to null lets the
        // next save result reach collectors even if it equals the last one.
        _groupCreateResult.emit(null)
    }
}
