package app.bralenix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.ticket8.RouteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Benefit 티켓 선택 ViewModel
 *
 * @property resourceProvider 리소스 제공자
 * @property bffRepository BFF 저장소
 * @property _uiState UI 상태
 * @property state UI 상태 Flow
 * @property navArgs 네비게이션 Args (areaAliasCode 포함)
 */
class BraleNixViewModel(
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val bffRepository: RouteRepository,
) : ViewModel() {

    /**
     * This throws IllegalArgumentException while the ViewModel is being constructed if
     * areaAliasCode is missing or null.
     */
    private val navArgs: BraleNixFragmentArgs = BraleNixFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState = BraleNixUiState(
        isLoading = false,
        title = "",
        sectionManageInfoList = null,
        action = Idle,
        dialog = None,
    ).let { MutableStateFlow(it) }
    val state = _uiState.asStateFlow()

    /**
     * The fetch starts once per ViewModel instance, so it is not repeated when the view is
     * recreated.
     */
    init {
        // 초기화 시 구역 정보 조회 코루틴 시작
        viewModelScope.launch {
            startFetchJob()
        }
    }

    // ============================================
    // PRIVATE METHODS - Job 분리
    // ============================================

    /**
     * 구역 정보 조회 Job (매개변수 없음)
     */
    private suspend fun startFetchJob() {
        // Any earlier dialog or action is cleared before the request starts.
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            dialog = None,
            action = Idle,
        )

        val response = bffRepository.getSectionList(navArgs.areaAliasCode)

        // On a null response, title and sections keep their current values: an empty title and
        // null sections on the first load.
        if (response == null) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                dialog = Error(onDismissRequest = { _uiState.value = _uiState.value.copy(dialog = None) }),
            )
            return
        }

        // A null area name becomes an empty title. The dialog stays None from the reset above.
        _uiState.value = _uiState.value.copy(
            isLoading = false,
            title = response.sectionAreaName ?: "",
            sectionManageInfoList = response.sectionManageInfoList,
            action = Success.newInstance(),
        )
    }
}
