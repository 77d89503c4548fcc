/*
 * Drives a sign-in flow. onLoginClick marks the sign-in page as opened, stores the provider and
 * sends an event carrying the page URL. A redirect with a code or session id calls LoginFlow, and
 * handleEvent turns the AuthResult into state. Success starts analytics and the push-token upload
 * alongside processAgreementTerms, which syncs the account and emits a Loading status with the
 * sign-in mode. Failures and two-step demands are emitted on processState. A two-step status stays
 * there until onAction confirms it or logout clears it. loginUiState carries the loading flag,
 * which a redirect sets and each outcome clears.
 */
package app.login2

import zallato.`fun`.myroute.feature.login.view.fragment.login.LoginAction
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.account2.ClearErrorAction
import app.account2.LoginUiState
import app.analytics3.LoginAnalytics
import app.auth.AccountTypeStore
import app.core2.AnalyticsTracker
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
    internal val accountTypeRepository: AccountTypeStore,
    private val config: LoginModuleConfig,
    internal val savedStateHandle: SavedStateHandle,
    private val karteLoginProcessEventPoster: LoginAnalytics,
    internal val featureFlags: DigitalPassportFlagController,
) : DebouncedClickView() {
    /**
     * The screen starts not loading, with the ONE_ID account type and ClearErrorAction as its
     * dialog.
     */
    internal val loginUiState = MutableStateFlow(
        LoginUiState(
            isLoading = false,
            isJapan = false,
            isDigitalPassportOnly = false,
            accountType = AuthProvider.ONE_ID,
            dialog = ClearErrorAction,
        )
    )

    internal val loginUiStateFlow = loginUiState.asStateFlow()
    /**
     * Because the channel is buffered, send in onLoginClick does not wait for a collector.
     * receiveAsFlow gives each event to one collector only, unlike the state flows.
     */
    private val loginEventChannel = Channel<LoginSignUpEvent>(capacity = Channel.BUFFERED)
    internal val loginEventFlow = loginEventChannel.receiveAsFlow()
    /**
     * As a StateFlow it drops a value equal to the current one, so two identical failures in a row
     * reach collectors only once.
     */
    internal val processState = MutableStateFlow(LoginInfo())
    val processStateFlow = processState.asStateFlow()
    /**
     * The flag is kept in the SavedStateHandle, so it survives process recreation. It is false by
     * default, set by onLoginClick and cleared by LoginPageResetLambda.
     */
    internal val loginPageOpenedState = savedStateHandle.getStateFlow(LOGIN_PAGE_OPENED, false)
    /**
     * The value is non-null only while processAgreementTerms runs, so a non-null value after a
     * restore shows that run was left before it finished.
     */
    internal val afterAgreementTermsState = savedStateHandle.getStateFlow<SignInMode?>(AFTER_AGREEMENT_STATE, null)

    suspend fun handleEvent(event: AuthResult, context: Context) {
        // Success keeps the loading flag on, because processAgreementTerms clears it after its
        // work.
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
                        step = event.endpoint.toLoginStep(),
                        type = ConnectionTarget.Network,
                        reasonCode = ""
                    )
                )
            )

            is ServerFailed -> processState.emit(
                LoginInfo(
                    LoginStatus.LoginFailed(
                        step = event.endpoint.toLoginStep(),
                        type = ConnectionTarget.Server,
                        reasonCode = event.reasonCode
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

    /**
     * The URL always carries redirect and provider query parameters. For DIGITAL_PASSPORT's value
     * it also carries a terminalId read from TokenStore. appendQueryParameter encodes its values,
     * while the encoded-path calls take their text as given.
     */
    suspend fun buildCtsUrl(provider: Int): String {
        val uriBuilder = Uri.Builder()
            .encodedPath("https://login.service.example/")
            .appendEncodedPath(config.urlNewOneIdLogin)
            .appendQueryParameter("redirect", "com.example.app://")
            .appendQueryParameter("provider", provider.toString())

        if (provider == AuthProvider.DIGITAL_PASSPORT.value) {
            val terminalId = preferenceRepository.getToken()
            uriBuilder.appendQueryParameter("terminalId", terminalId)
        }

        return uriBuilder.build().toString()
    }

    private fun AuthStep.toLoginStep(): AuthAction {
        // when is used as an expression here, so adding an AuthStep value stops compilation until
        // it is mapped.
        return when (this) {
            AuthStep.Cognito -> AuthAction.Cognito
            AuthStep.Login -> AuthAction.Login
            AuthStep.GetTwoStepAuth -> AuthAction.GetTwoStepAuth
        }
    }


    private suspend fun startLogin(signInMode: SignInMode, context: Context) {
        viewModelScope.launch {
            // The report runs only while the saved page-opened flag is true. It and the push
            // fetch are launched separately so neither delays agreement processing.
            if (loginPageOpenedState.value) {
                reportSignInOrSignUp()
            }
        }
        viewModelScope.launch {
            getPushMessage(context)
        }
        // This runs in the caller's coroutine, so handleEvent returns only after the agreement
        // step has finished.
        processAgreementTerms(signInMode)
    }

    /** The reports of a finished sign-in or sign-up go to the marketing SDK, which is not in the app. */
    private suspend fun reportSignInOrSignUp() {
        // The account type read here is the one saved by onLoginClick.
        AnalyticsTracker.track("login", mapOf("account_type" to accountTypeRepository.load().value))
    }

    /** Push messages reach a logged-in user once the messaging token is registered for their account. */
    private suspend fun getPushMessage(context: Context) {
        // The upload is skipped when notifications are disabled for the app.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            userRepository.tryUploadFcmTokenIfLoggedIn()
        }
    }

    /** Opens the sign-in page of [provider]; its answer comes back to the app as a redirect (onLoginRedirect, onSessionRedirect, retry). */
    fun onLoginClick(provider: AuthProvider) {
        viewModelScope.launch {
            // The flag is set before the URL event is sent, so it is already true when the sign-in
            // page opens.
            savedStateHandle[LOGIN_PAGE_OPENED] = true
            // The provider is saved before the page opens, so reportSignInOrSignUp later reads
            // this provider.
            accountTypeRepository.saveAccountType(provider.value)
            loginEventChannel.send(LoginSignUpEvent(buildCtsUrl(provider.value)))
        }
    }

    suspend fun onLoginIfSucceed(loginInfo: LoginInfo) {
        // Passes a LoginInfo from outside straight to collectors, with no change to the loading
        // flag.
        processState.emit(loginInfo)
    }

    /** The sign-in page came back with an authorisation code. */
    fun onLoginRedirect(code: String, context: Context) {
        viewModelScope.launch {
            // Loading is set before the network call. handleEvent clears it on failure, and
            // processAgreementTerms clears it on success.
            loginUiState.update { it.copy(isLoading = true) }
            handleEvent(userRepository.loginWithAuthCode(code), context)
        }
    }

    /** The sign-in page came back with a session id (the digital passport). */
    fun onSessionRedirect(sessionId: String, context: Context) {
        viewModelScope.launch {
            loginUiState.update { it.copy(isLoading = true) }
            handleEvent(userRepository.requestLogin(sessionId), context)
        }
    }

    /** The sign-in page came back with an error. */
    fun retry(description: String) {
        viewModelScope.launch {
            // The page's description becomes the reasonCode of a server failure at the OneID step.
            processState.emit(LoginInfo(LoginStatus.LoginFailed(AuthAction.OneID, ConnectionTarget.Server, description)))
        }
    }

    /** The login goes on after the terms were agreed to. */
    fun onReLogin(signInMode: SignInMode) {
        viewModelScope.launch { processAgreementTerms(signInMode) }
    }

    /**
     * The login two-step screen's outcome: once its SMS code is confirmed (Success), the session the login held back
     * is kept and the login goes on as a completed sign-in.
     */
    fun onAction(action: LoginAction) {
        // Nothing happens unless the current status is a two-step demand. The tokens are taken at
        // click time, before the coroutine starts.
        val pending = processState.value.loginStatus as? LoginStatus.LoginNeedTwoStepAuth ?: return
        // Any action other than Success is ignored, and the pending status stays in place.
        if (action != LoginAction.Success) return
        viewModelScope.launch {
            userRepository.completeTwoStepLogin(pending.refreshToken, pending.token, pending.userId, pending.country)
            // The login always continues as SIGN_IN here, whatever sign-in mode the first result
            // carried.
            processAgreementTerms(SignInMode.SIGN_IN)
        }
    }

    /** Leaving the login two-step screen: the held-back session is dropped and the login starts over. */
    fun logout() {
        viewModelScope.launch {
            userRepository.clearLoginData()
            // Emitting an empty LoginInfo replaces the held two-step status.
            processState.emit(LoginInfo())
        }
    }

    fun onLoginPageReset() {
        // Clears the page-opened flag and emits a LoggedIn status.
        viewModelScope.launch { LoginPageResetLambda(this@LoginViewModel)() }
    }

    private suspend fun processAgreementTerms(signInMode: SignInMode) {
        // The mode is set before the network work, so an interruption leaves it stored; it is
        // cleared at the end of this method.
        savedStateHandle[AFTER_AGREEMENT_STATE] = signInMode
        userRepository.uploadFcmToken()
        userRepository.syncAccountInfo()
        // Loading is cleared before the Loading status is emitted, so the spinner stops before
        // collectors act on the mode.
        loginUiState.update {
            it.copy(isLoading = false)
        }
        processState.emit(
            LoginInfo(
                LoginStatus.Loading,
                signUpStatus = signInMode
            )
        )
        savedStateHandle[AFTER_AGREEMENT_STATE] = null
    }

    /**
     * LoginPageResetLambda writes the page-opened key as its own literal, so that literal must
     * change together with this constant.
     */
    private companion object {
        private const val LOGIN_PAGE_OPENED = "isLoginPageOpened"
        private const val AFTER_AGREEMENT_STATE = "afterAgreementTerms"
    }

}
