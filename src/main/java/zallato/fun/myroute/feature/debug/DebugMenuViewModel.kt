/*
 * Keeps the debug menu screen's state in one StateFlow, whose callbacks send UI actions back into
 * this ViewModel's private methods. On creation it loads the debug text and starts collecting the
 * repository's screen-capture flag. Terminal ID submission shows loading, calls the repository,
 * sets the preference, then opens a submitted dialog. A snackbar message is set after the capture
 * flag changes and cleared once the snackbar is shown.
 */
package zallato.`fun`.myroute.feature.debug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import input.DebugInputType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preference.AppPreference
import repository.UserRepository
import kotlin.text.isBlank

class DebugMenuViewModel(
    private val userRepository: UserRepository,
    private val appPreference: AppPreference,
) : ViewModel() {
    /**
     * The callbacks are method references, so the UI calls back through the state it receives;
     * debugText stays empty until loadDebugText finishes.
     */
    private val mutableState =
        MutableStateFlow(
            DebugMenuState(
                debugText = "",
                onSubmit = ::onSubmit,
                onScreenCaptureFlagChanged = ::setScreenCaptureFlag,
                onSnackBarShown = ::onSnackBarShown,
            ),
        )
    val state: StateFlow<DebugMenuState> = mutableState.asStateFlow()

    init {
        loadDebugText()
        observeScreenCaptureFlag()
    }

    private fun submitTerminalId(terminalId: String) {
        // The preference is marked submitted only after both repository calls return, and the
        // dialog appears after that.
        viewModelScope.launch {
            mutableState.value = state.value.copy(isLoading = true)
            userRepository.submitTerminalId(terminalId)
            userRepository.finishSubmission()
            appPreference.setTerminalIdSubmitted(true)
            mutableState.value =
                state.value.copy(
                    isLoading = false,
                    dialogState = DebugDialogState.SubmittedState,
                )
        }
    }

    private fun loadDebugText() {
        viewModelScope.launch {
            val text = userRepository.loadDebugText()
            mutableState.update { it.copy(debugText = text) }
        }
    }

    fun dismissDialog() {
        mutableState.update { it.copy(dialogState = DebugDialogState.IdleState) }
    }

    private fun observeScreenCaptureFlag() {
        viewModelScope.launch {
            // Runs for the ViewModel's lifetime, so each stored flag change, including ones from
            // setScreenCaptureFlag, updates screenCaptureEnabled.
            userRepository.observeScreenCaptureFlag().collectLatest { enabled ->
                mutableState.update { it.copy(screenCaptureEnabled = enabled) }
            }
        }
    }

    fun setScreenCaptureFlag(enabled: Boolean) {
        viewModelScope.launch {
            userRepository.setScreenCaptureFlag(enabled)
            // The message says whether video and screenshots were allowed or forbidden, and stays
            // until onSnackBarShown clears it.
            val message = if (enabled) "動画・スクリーンショットを許可しました" else "動画・スクリーンショットを禁止しました"
            mutableState.value = state.value.copy(message = message)
        }
    }

    private fun onSnackBarShown() {
        viewModelScope.launch { mutableState.value = state.value.copy(message = null) }
    }

    private fun onSubmit(
        inputText: String,
        inputType: DebugInputType,
    ) {
        // Blank input such as "  " is ignored for every input type.
        if (inputText.isBlank()) {
            return
        }
        when (inputType) {
            DebugInputType.NONE -> Unit
            DebugInputType.TERMINAL_ID -> submitTerminalId(inputText)
        }
    }
}
