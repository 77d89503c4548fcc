/*
 * Runs a login screen. It opens a provider's login page in a browser custom tab. Sign-in then
 * finishes either from a returned code (loginWithCode) or from tokens passed in directly
 * (onTokensReceived). Both success paths go through completeSignUp, which starts analytics,
 * refetches user data and emits LoginCompleted. Results reach the UI as whole LoginUiState values
 * on uiState. The open-page flag and a pending sign-up status live in SavedStateHandle, so they
 * survive process recreation.
 */
package zallato.`fun`.myroute.feature.login.viewmodel.login

import Jc.LoginUiEvent
import Jc.LoginUiState
import Jc.SignUpStatus
import Md.TimetableFilterArgs
import Oc.LoginResult
import Oc.UserRepository
import Nd.AccountType
import Oa.LoginType
import Ma.AnalyticsLogger
import Mc.AppStateHelper
import Ka.AppEventLogger
import Cd.BaseViewModel
import hd.KarteEventPoster
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import zallato.`fun`.myroute.data.repository.ConfidentialInfoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val userRepository: UserRepository,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
    private val config: TimetableFilterArgs,
    private val savedStateHandle: SavedStateHandle,
    private val karteLoginProcessEventPoster: KarteEventPoster
) : BaseViewModel() {

    /**
     * Each emit replaces the whole state rather than merging into it, so a new event drops any
     * earlier event and sign-up status.
     */
    private val mutableUiState = MutableStateFlow(LoginUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * These keys must match the strings written in startLogin, closeLoginPage and
     * handleSignUpStatus; a mismatched key would give a separate flow stuck at its default.
     */
    val loginPageOpened = savedStateHandle.getStateFlow("isLoginPageOpened", false)
    val afterAgreementTermsStatus = savedStateHandle.getStateFlow("afterAgreementTerms", null as SignUpStatus?)

    /**
     * Only startLogin sets this, and only trackAttributes reads it. It is not kept in
     * SavedStateHandle, so after the view model is recreated it reads UNKNOWN again and attributes
     * report the guest type.
     */
    private var accountType = AccountType.UNKNOWN

    /**
     * Logs "af_login" at most once per logged-in flag. When a user id exists and the repository
     * reports it logged in, it logs the event and then clears that flag, so a repeat call logs
     * nothing. An empty id exits early.
     */
    private fun trackLoginEvent(context: Context) {
        viewModelScope.launch {
            val userId = confidentialInfoRepository.getUserId()
            if (userId.isEmpty()) return@launch
            if (confidentialInfoRepository.isLoggedIn(userId)) {
                AppEventLogger.logEvent(context, "af_login")
                confidentialInfoRepository.markLoggedOut(userId)
            }
        }
    }

    /**
     * Runs in its own coroutine, so the caller does not wait for it. UNKNOWN, the value before any
     * startLogin, maps to the guest login type.
     */
    private fun trackAttributes() {
        viewModelScope.launch {
            val userId = confidentialInfoRepository.getUserId()
            AnalyticsLogger.identify(userId, mapOf("user_id" to userId))
            AnalyticsLogger.track("attribute", mapOf(
                "guest_id" to confidentialInfoRepository.getGuestId(),
                "login_type" to when (accountType) {
                    AccountType.GOOGLE -> LoginType.GOOGLE.value
                    AccountType.ONE_ID -> LoginType.TOYOTA.value
                    AccountType.APPLE -> LoginType.APPLE.value
                    AccountType.UNKNOWN -> LoginType.GUEST.value
                },
                "device_id" to AppStateHelper.MobilitySettings.getDeviceId(),
                "country" to AppStateHelper.MobilitySettings.getRegion().countryCode
            ))
        }
    }

    /**
     * Maps each repository step to exactly one UI source, so adding a Step also needs a Source
     * here.
     */
    private fun toErrorSource(step: LoginResult.Step) = when (step) {
        LoginResult.Step.Cognito -> LoginUiEvent.Source.Cognito
        LoginResult.Step.Login -> LoginUiEvent.Source.Login
        LoginResult.Step.GetTwoStepAuth -> LoginUiEvent.Source.GetTwoStepAuth
    }

    // The status stays in the saved state until the completion event has been emitted.
    private suspend fun handleSignUpStatus(signUpStatus: SignUpStatus) {
        savedStateHandle["afterAgreementTerms"] = signUpStatus
        userRepository.fetchUser()
        userRepository.fetchUserSettings()
        setLoading(false)
        mutableUiState.emit(LoginUiState(LoginUiEvent.LoginCompleted, signUpStatus))
        savedStateHandle["afterAgreementTerms"] = null
    }

    /**
     * trackAttributes and trackLoginEvent each launch a coroutine and return at once, so only
     * handleSignUpStatus is awaited, and analytics may still be running after LoginCompleted is
     * emitted.
     */
    private suspend fun completeSignUp(signUpStatus: SignUpStatus, context: Context) {
        trackAttributes()
        trackLoginEvent(context)
        handleSignUpStatus(signUpStatus)
    }

    /**
     * For example, with baseUrl "b", loginPath "login", redirectUrl "r" and provider id 2, this
     * builds "b/login?redirect=r&provider=2"; the query values are percent-encoded.
     */
    private fun buildLoginUrl(accountType: Int): String =
        Uri.Builder().encodedPath(config.baseUrl)
            .appendEncodedPath(config.loginPath)
            .appendQueryParameter("redirect", config.redirectUrl)
            .appendQueryParameter("provider", accountType.toString())
            .build().toString()

    fun loginWithCode(code: String, context: Context) {
        viewModelScope.launch {
            setLoading(true)
            karteLoginProcessEventPoster.postCodeReceived(code)
            val result = userRepository.login(code)
            // On success, loading stays on until handleSignUpStatus has fetched the user; every
            // failure turns loading off before its error is emitted.
            if (result !is LoginResult.Success) setLoading(false)
            when (result) {
                is LoginResult.Success -> completeSignUp(result.signUpStatus, context)
                is LoginResult.ServerError -> {
                    val step = toErrorSource(result.step)
                    mutableUiState.emit(LoginUiState(LoginUiEvent.Error(
                        step, LoginUiEvent.ErrorSource.Server, result.message
                    )))
                }
                is LoginResult.NetworkError -> {
                    val step = toErrorSource(result.step)
                    mutableUiState.emit(LoginUiState(LoginUiEvent.Error(
                        step, LoginUiEvent.ErrorSource.Network, ""
                    )))
                }
                is LoginResult.OneIdError -> {
                    mutableUiState.emit(
                        LoginUiState(LoginUiEvent.OneIdError(
                            result.title, result.message, result.detail, result.errorCode
                        ))
                    )
                }
            }
        }
    }

    /**
     * Skips token storage and tracking; it only stores the status, refetches user data and emits
     * completion.
     */
    fun startSignUp(signUpStatus: SignUpStatus) {
        viewModelScope.launch {
            handleSignUpStatus(signUpStatus)
        }
    }

    fun startLogin(context: Activity, accountType: AccountType) {
        viewModelScope.launch {
            // The flag is set before the tab is launched, so it is already true when the launch
            // throws.
            savedStateHandle["isLoginPageOpened"] = true
            this@LoginViewModel.accountType = accountType
            val loginUrl = buildLoginUrl(accountType.providerId)

            val customTabsIntent = CustomTabsIntent.Builder().build()
            try {
                karteLoginProcessEventPoster.postLoginStarted(
                    loginType = when (accountType) {
                        AccountType.GOOGLE -> { LoginType.GOOGLE.value }
                        AccountType.APPLE -> { LoginType.APPLE.value }
                        AccountType.ONE_ID -> { LoginType.TOYOTA.value }
                        // UNKNOWN posts an empty login type.
                        AccountType.UNKNOWN -> "" })
                customTabsIntent.launchUrl(context, Uri.parse(loginUrl))
            } catch (ex: ActivityNotFoundException) {
                Firebase.crashlytics.log("exception at startOneIdBrowser")
                Firebase.crashlytics.recordException(ex)
                mutableUiState.emit(LoginUiState(LoginUiEvent.ActivityNotFound))
            }
        }
    }

    fun closeLoginPage() {
        viewModelScope.launch {
            // Clears the flag that startLogin set, then tells the UI to close the page.
            savedStateHandle["isLoginPageOpened"] = false
            mutableUiState.emit(LoginUiState(LoginUiEvent.CloseLoginPage))
        }
    }

    fun onViewShown(view: View) {
        viewModelScope.launch {
            // navigateNext runs only after the login state reset has finished.
            userRepository.resetLoginState()
            navigateNext(view)
        }
    }

    fun onTokensReceived(
        refreshToken: String, token: String,
        userId: String, tokenId: String?, context: Context
    ) {
        viewModelScope.launch {
            // Flags and tokens are stored before completeSignUp, whose user fetch runs after them;
            // this path always reports SIGN_IN.
            AppStateHelper.MobilitySettings.setLoginFlags(Pair(true, true))
            userRepository.saveTokens(refreshToken, token, userId, tokenId)
            completeSignUp(SignUpStatus.SIGN_IN, context)
        }
    }

    fun onOneIdError(description: String) {
        viewModelScope.launch {
            // Reuses the generic Error event with the OneID source and the Server kind, passing
            // the description through as the message.
            mutableUiState.emit(LoginUiState(
                LoginUiEvent.Error(
                    LoginUiEvent.Source.OneID, LoginUiEvent.ErrorSource.Server, description
                )
            ))
        }
    }

    companion object
}
