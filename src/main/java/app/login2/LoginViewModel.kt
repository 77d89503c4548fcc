package app.login2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.account2.ClearErrorAction
import app.account2.LoginUiState
import app.analytics3.LoginAnalytics
import app.auth.AccountTypeStore
import app.auth.AuthResult
import app.auth.AuthStep
import app.auth.LoginFlow
import app.auth.NeedTwoStepAuth
import app.auth.NetworkFailed
import app.auth.ServerFailed
import app.auth.Success
import app.identity.AuthAction
import app.identity.AuthProvider
import app.identity.ConnectionTarget
import app.identity.LoginInfo
import app.identity.LoginStatus
import app.identity.SignInMode
import app.ticket8.ConfidentialInfoManager
import app.ticket8.TokenStore
import auth2.LoginModuleConfig
import featureflag.DigitalPassportFlagController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class LoginViewModel(
    private val userRepository: LoginFlow,
    private val confidentialInfoRepository: ConfidentialInfoManager,
    private val preferenceRepository: TokenStore,
    private val accountTypeRepository: AccountTypeStore,
    private val config: LoginModuleConfig,
    internal val savedStateHandle: SavedStateHandle,
    private val karteLoginProcessEventPoster: LoginAnalytics,
    private val featureFlags: DigitalPassportFlagController,
) : DebouncedClickView() {
    private val loginUiState = MutableStateFlow(
        LoginUiState(
            isLoading = false,
            showDigitalPassport = true,
            showDigitalPassportSuccessPopup = false,
            authProvider = AuthProvider.ONE_ID,
            viewState = ClearErrorAction,
        )
    )

    internal val loginUiStateFlow = loginUiState.asStateFlow()
    /**
     * With receiveAsFlow, each event reaches only one collector. A buffered channel lets sends
     * proceed while no collector is active.
     */
    private val loginEventChannel = Channel<LoginSignUpEvent>(capacity = Channel.BUFFERED)
    internal val loginEventFlow = loginEventChannel.receiveAsFlow()
    /**
     * Internal so LoginPageResetLambda can emit the logged-in state.
     */
    internal val processState = MutableStateFlow(LoginInfo())
    val processStateFlow = processState.asStateFlow()
    private val loginPageOpenedState = savedStateHandle.getStateFlow(LOGIN_PAGE_OPENED, false)
    private val afterAgreementTermsState = savedStateHandle.getStateFlow<SignInMode?>(AFTER_AGREEMENT_STATE, null)

    suspend fun handleEvent(event: AuthResult, context: Context) {
        // On Success, isLoading stays true until processAgreementTerms has finished both
        // repository calls.
        if(event !is Success) {
            loginUiState.update {
                it.copy(isLoading = false)
            }
        }
        when (event) {
            is Success -> startLogin(event.signUpStatus, context)
            is NetworkFailed -> processState.emit(
                LoginInfo(
                    LoginStatus.LoginFailed(
                        loginStep = event.endpoint.toLoginStep(),
                        connectionTarget = ConnectionTarget.Network,
                        failedReason = ""
                    )
                )
            )

            is ServerFailed -> processState.emit(
                LoginInfo(
                    LoginStatus.LoginFailed(
                        loginStep = event.endpoint.toLoginStep(),
                        connectionTarget = ConnectionTarget.Server,
                        failedReason = event.reasonCode
                    )
                )
            )

            is NeedTwoStepAuth -> processState.emit(
                LoginInfo(
                    LoginStatus.LoginNeedTwoStepAuth(
                        event.refreshToken,
                        event.token,
                        event.userId,
                        event.country
                    )
                )
            )
        }
    }

    suspend fun buildCtsUrl(provider: Int): String {
        val uriBuilder = Uri.Builder()
            .encodedPath("https://login.service.example/")
            .appendEncodedPath(config.urlNewOneIdLogin)
            .appendQueryParameter("redirect", "com.example.app://")
            .appendQueryParameter("provider", provider.toString())

        // The terminal id is sent only for the digital passport provider. Other providers get just
        // the redirect and provider parameters.
        if (provider == AuthProvider.DIGITAL_PASSPORT.value) {
            val terminalId = preferenceRepository.getToken()
            uriBuilder.appendQueryParameter("terminalId", terminalId)
        }

        return uriBuilder.build().toString()
    }

    private fun AuthStep.toLoginStep(): AuthAction {
        // This when is an expression, so it must cover every AuthStep.
        return when (this) {
            AuthStep.Cognito -> AuthAction.Cognito
            AuthStep.Login -> AuthAction.Login
            AuthStep.GetTwoStepAuth -> AuthAction.GetTwoStepAuth
        }
    }


    private suspend fun startLogin(signInMode: SignInMode, context: Context) {
        viewModelScope.launch {
            // The report runs only while the saved page-opened flag is false. It and the push
            // fetch are launched separately so neither delays agreement processing.
            if (!loginPageOpenedState.value) {
                reportSignInOrSignUp()
            }
        }
        viewModelScope.launch {
            getPushMessage(context)
        }
        processAgreementTerms(signInMode)
    }

    private suspend fun processAgreementTerms(signInMode: SignInMode) {
        // Kept in saved state while the FCM upload and account sync run, so it survives process
        // recreation. If either call throws, the key stays set and no Loading state is emitted.
        savedStateHandle[AFTER_AGREEMENT_STATE] = signInMode
        userRepository.uploadFcmToken()
        userRepository.syncAccountInfo()
        loginUiState.update {
            it.copy(isLoading = false)
        }
        processState.emit(
            LoginInfo(
                LoginStatus.Loading,
                signInMode = signInMode
            )
        )
        // Cleared only after Loading has been emitted with the sign-in mode.
        savedStateHandle[AFTER_AGREEMENT_STATE] = null
    }

    private companion object {
        private const val LOGIN_PAGE_OPENED = "isLoginPageOpened"
        private const val AFTER_AGREEMENT_STATE = "afterAgreementTerms"
    }

}
