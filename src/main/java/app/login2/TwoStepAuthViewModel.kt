package app.login2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui7.ApiService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginAction

/**
 * The login two-step authentication screen's view model, which the view model component builds over the two-step
 * authentication repository (case 55): it has the server text a code to the account's phone (the login kind), then
 * hands the code's length to the screen once, as the other version (zallato/14's requestTwoStepAuth) does; a refusal
 * shows the server's message.
 */
class TwoStepAuthViewModel(val twoStepAuthRepository: ApiService) : ViewModel() {
    /** Whether the request runs, and the message of the last refusal (null when none). */
    data class UiState(val isLoading: Boolean = false, val errorMessage: String? = null)

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    /** The texted code's length, once, for the code entry. */
    private val mutableNavigationInfo = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val navigationInfo = mutableNavigationInfo.asSharedFlow()

    private val mutableAction = MutableSharedFlow<LoginAction>(extraBufferCapacity = 1)
    val action = mutableAction.asSharedFlow()

    fun requestTwoStepAuth() {
        if (uiState.value.isLoading) return
        mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
        viewModelScope.launch {
            try {
                val sent = twoStepAuthRepository.sendAuthCode(null, null, TwoStepAuthKind.Login)
                mutableUiState.update { it.copy(isLoading = false) }
                mutableNavigationInfo.emit(sent.length ?: 0)
            } catch (e: TwoStepAuthException) {
                mutableUiState.update { it.copy(isLoading = false, errorMessage = e.info.message) }
            }
        }
    }

    /** Back to the login screen, which the screen confirms first. */
    fun onBack() {
        mutableAction.tryEmit(LoginAction.BackLoginScreen)
    }
}
