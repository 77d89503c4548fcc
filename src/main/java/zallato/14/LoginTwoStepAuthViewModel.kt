/*
 * Runs the login two-step authentication request and reports its outcome to the screen.
 * requestTwoStepAuth asks the repository for login auth info and tracks loading in the state flow.
 * A success is published as a one-shot navigation event. A failure is logged to Crashlytics and
 * stored as either a server error carrying formatted codes or a network error. Loading is cleared
 * on both paths before the result is published.
 */
package zallato.`14`

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.UserInfoNavigation
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.repository.TwoStepAuthRepository
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.OptionMapper

class LoginTwoStepAuthViewModel(
    private val twoStepAuthRepository: TwoStepAuthRepository,
) : ViewModel() {
    data class TwoStepAuthNavigationInfo(
        val realPhoneNumber: RealPhoneNumber?,
        val kanaName: RealPersonalName?,
        private val mailAddress: RealMailAddress?,
        val twoStepAuthInfo: UserInfoNavigation,
    )

    sealed interface TwoStepAuthError {
        data class Server(
            val endPoint: EndPoint,
            val reasonCode: String,
        ) : TwoStepAuthError

        data class Network(
            private val endPoint: EndPoint,
        ) : TwoStepAuthError

        enum class EndPoint {
            Profile,
            SendSms,
            ;
        }
    }

    /**
     * Builds the server error's reasonCode from the failed response's codes; for example, procCode
     * E1 and detailCode 42 give "[E1](42)".
     */
    private fun buildErrorMessage(info: UserInfoNavigation.TokenRetryHelper): String =
        formatErrorCodes(info.procCode, info.detailCode)

    // Renders "[procCode](detailCode)", leaving out any part that is missing.
    private fun formatErrorCodes(procCode: String?, detailCode: String?): String =
        (procCode?.let { "[$it]" } ?: "") + (detailCode?.let { "($it)" } ?: "")

    // An event, not a state: each success is delivered once and not replayed.
    private val mutableNavigationInfo = MutableSharedFlow<TwoStepAuthNavigationInfo>(extraBufferCapacity = 1)

    val navigationInfo: SharedFlow<TwoStepAuthNavigationInfo> = mutableNavigationInfo.asSharedFlow()

    /**
     * Holds the latest failure, with null until one occurs; only the failure path writes it, so a
     * later success leaves an earlier error in place.
     */
    private val mutableError = MutableStateFlow<TwoStepAuthError?>(null)

    val error: StateFlow<TwoStepAuthError?> = mutableError.asStateFlow()

    /**
     * Starts from a default OptionMapper; only setLoading changes it, through withLoading.
     */
    private val mutableState = MutableStateFlow(OptionMapper())

    val state: StateFlow<OptionMapper> = mutableState.asStateFlow()

    fun requestTwoStepAuth() {
        viewModelScope.launch {
            // Drops repeat calls while a request runs; no suspension falls between this check and
            // setLoading(true), so two launches on the main dispatcher cannot both pass it.
            if (state.value.isLoading) return@launch
            setLoading(true)
            runCatching {
                // Both leading arguments are null and the kind is Login; the returned value
                // becomes twoStepAuthInfo of the navigation event.
                twoStepAuthRepository.fetchTwoStepAuthInfo(null, null, TwoStepAuthKind.Login)
            }.onFailure {
                Firebase.crashlytics.log("exception at requestTwoStepAuth")
                Firebase.crashlytics.recordException(it)
                setLoading(false)
                // A TwoStepAuthException becomes a Server error with its formatted codes; any
                // other throwable becomes Network, and both name SendSms as the endpoint.
                mutableError.emit(
                    when (it) {
                        is TwoStepAuthException -> TwoStepAuthError.Server(
                            TwoStepAuthError.EndPoint.SendSms,
                            buildErrorMessage(it.info),
                        )
                        else -> TwoStepAuthError.Network(TwoStepAuthError.EndPoint.SendSms)
                    }
                )
            }.onSuccess {
                setLoading(false)
                // This flow supplies no phone, kana name or mail address, so only the repository
                // result is carried.
                val info = TwoStepAuthNavigationInfo(
                    realPhoneNumber = null,
                    kanaName = null,
                    mailAddress = null,
                    twoStepAuthInfo = it,
                )
                mutableNavigationInfo.emit(info)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // update applies withLoading to the current value atomically, keeping the other fields of
        // the state.
        mutableState.update {
            it.withLoading(isLoading)
        }
    }
}
