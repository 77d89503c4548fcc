/*
 * Backs the registration info screen with one StateFlow of RegistrationInfoUiState whose callback
 * fields point at this class's private methods, so the screen triggers actions through the state
 * object it collects. Those callbacks mostly set a one-shot event, which the screen clears again
 * through resetState. The init block seeds mail and phone data from the saved-state arguments,
 * then starts four independent coroutines for the user id, the two-step status, the residence and
 * the inquiry info, whose completion order is not fixed. Two SharedFlows without replay carry
 * loading and navigation signals, and a weakly held Activity is used for binding Custom Tabs.
 */
package zallato.`fun`.myroute.viewmodel.account.registration

import account.RegistrationInfoRepository
import account.UserRepository

import accountinfo.RegistrationInfo

import analytics.AnalyticsLogger

import android.app.Activity
import android.view.View

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import androidx.navigation.NavController
import androidx.navigation.Navigation

import appstate.AppStateHelper

import browser.ChromeTabsHelper
import browser.MyStationUiState

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import dialog.showConfirmDialog

import encoder.InquiryIdEncoder

import java.lang.ref.WeakReference

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.ConfidentialInfoRepository
import zallato.`fun`.myroute.data.repository.LinkComIdRepository
import zallato.`fun`.myroute.data.repository.TwoStepAuthRepository
import zallato.`fun`.myroute.data.value.PhoneNumber
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationArgs
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationInfoFragmentDirections

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import listener.SafeClickListener

import storage.MySpotStorage

import trace.LambdaTracer

import uistate.RegistrationInfoEvent
import uistate.RegistrationInfoUiState

/**
 * The repositories and the Custom Tabs helper are injected, and the screen arguments are read once
 * from the SavedStateHandle at construction.
 */
class RegistrationInfoViewModel(
    private val twoStepAuthRepository: TwoStepAuthRepository,
    savedStateHandle: SavedStateHandle,
    private val chromeTabsHelper: ChromeTabsHelper,
    private val linkComIdRepository: LinkComIdRepository,
    private val userRepository: UserRepository,
    private val registrationInfoRepository: RegistrationInfoRepository,
    private val confidentialInfoRepository: ConfidentialInfoRepository
) : ViewModel() {

    // SavedStateHandle から取得した画面引数
    private val args = RegistrationArgs.from(savedStateHandle)

    /**
     * The initial state uses synchronous values from AppStateHelper and args, and the loaders
     * started in init refine it. Each on... field is a function reference, so calling it from the
     * UI runs the matching private method below.
     */
    private val _uiState = MutableStateFlow(
        RegistrationInfoUiState(residenceText = AppStateHelper.residenceCountries(),
            isOwner = AppStateHelper.isOwner(),
            myStationUiState = MyStationUiState.from(args.myStation),
            notificationEMailAddress = args.notificationEMailAddress,
            onGoLoginEmailChange = ::goLoginEmailChange,
            onGoEmailChange = ::goEmailChange,
            onGoMobilePhoneNoChange = ::goMobilePhoneNoChange,
            onGoTwoFactorAuth = ::goTwoFactorAuth,
            onGoResidenceChange = ::goResidenceChange,
            onCopyMyRouteUserId = ::copyMyRouteUserId,
            onLogoutAccount = ::logoutAccount,
            onGoAccountWithdrawal = ::goAccountWithdrawal
        )
    )
    val uiState: StateFlow<RegistrationInfoUiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody collects is lost.
     */
    private val _loadingFlow = MutableSharedFlow<Boolean>()
    val loadingFlow: SharedFlow<Boolean> = _loadingFlow.asSharedFlow()

    /**
     * This receives values from setLoading and receives false after two-step auth is disabled
     * successfully.
     */
    private val _navigationFlow = MutableSharedFlow<Boolean>()
    val navigationFlow: SharedFlow<Boolean> = _navigationFlow.asSharedFlow()

    /**
     * The reference is weak so that this ViewModel, which outlives configuration changes, does not
     * keep an Activity alive. setActivity fills it, and the Custom Tabs methods return silently
     * when it is unset or already collected.
     */
    private var _activityRef: WeakReference<Activity>? = null

    /**
     * loadActivity sets this to true before opening the link, and nothing in this class sets it
     * back.
     */
    var waitingForResult = false

    /**
     * When an argument is missing, the matching field is cleared explicitly. Clearing the phone
     * also sets isTwoFactorAuthEnabled to false, which loadNotificationState can later overwrite.
     */
    init {
        val realMailAddress = args.realMailAddress
        if (realMailAddress != null) {
            setRealMailAddress(realMailAddress)
        } else {
            clearRealMailAddress()
        }

        val realPhoneNumber = args.realPhoneNumber
        if (realPhoneNumber != null) {
            setRealPhoneNumber(realPhoneNumber)
        } else {
            clearRealPhoneNumberState()
        }

        // Each loader launches its own coroutine, so these calls return at once. Later updates win
        // wherever two loaders write the same field, as loadUserInfo and loadTwoStepState do with
        // myRouteUserId.
        loadUserInfo()

        loadNotificationState()

        loadResidenceOrNothing()

        loadTwoStepState()
    }

    /**
     * isLoading is one shared flag, so the first loader to finish clears it even if another loader
     * is still running. A null status, an unsuccessful status or an exception leaves
     * isTwoFactorAuthEnabled as it was.
     */
    private fun loadNotificationState() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }

            runCatching {
                twoStepAuthRepository.getTwoStepAuthStatus()?.takeIf { it.isSuccess }
            }.onSuccess { twoStepAuth ->
                twoStepAuth?.let { twoStepState ->
                    _uiState.update {
                        // Only the string "1" counts as enabled; "0", an empty string or any other
                        // value gives false.
                        it.copy(
                            isTwoFactorAuthEnabled = twoStepState.twoStepAuthFlag == "1"
                        )
                    }
                }
            }

            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * The navigation methods below only store an event in the state, and the screen performs the
     * actual navigation when it observes that event.
     */
    private fun goAccountWithdrawal() {
        _uiState.update { current ->
            current.copy(event = RegistrationInfoEvent.GoAccountWithdrawal)
        }
    }

    /**
     * The address is read from the current state when the tap happens, so it reflects whatever
     * setTwoStepState last stored.
     */
    private fun goEmailChange() {
        _uiState.update { current ->
            current.copy(
                event = RegistrationInfoEvent.GoEmailChange(uiState.value.notificationEMailAddress)
            )
        }
    }

    private fun goMobilePhoneNoChange() {
        _uiState.update { current ->
            current.copy(event = RegistrationInfoEvent.GoMobilePhoneNoChange)
        }
    }

    private fun goTwoFactorAuth() {
        _uiState.update { current ->
            current.copy(event = RegistrationInfoEvent.GoTwoFactorAuth)
        }
    }

    /**
     * This passes the current residenceText, which is the AppStateHelper value until
     * loadResidenceOrNothing replaces it.
     */
    private fun goResidenceChange() {
        _uiState.update { current ->
            current.copy(event = RegistrationInfoEvent.GoResidenceChange(uiState.value.residenceText))
        }
    }

    private fun goLoginEmailChange() {
        _uiState.update { current ->
            current.copy(event = RegistrationInfoEvent.GoLoginEmailChange)
        }
    }

    /**
     * アカウントからログアウトする。
     */
    private fun logoutAccount() {
        // The steps run in order, and any exception skips the remaining ones. In that case only
        // isLoading is reset, and the owner flag, addresses and events stay as they were.
        viewModelScope.launch {
            try {
                _uiState.update { current ->
                    current.copy(isLoading = true)
                }

                // ログアウト
                userRepository.logout()

                // The member id is fetched after the logout call and used to reset the stored
                // spots.
                val spotsId = confidentialInfoRepository.getMemberId()
                // スポットをリセット
                MySpotStorage.reset(spotsId)

                // ログアウト処理
                AnalyticsLogger.log("log_logout_process", emptyMap())

                AnalyticsLogger.log("tap_logout", emptyMap())

                // One update clears the account-bound fields and raises the Logout event together,
                // so the screen never sees the event with stale account data.
                _uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        isOwner = false,
                        event = RegistrationInfoEvent.Logout,
                        changeRealMailAddress = null,
                        notificationEMailAddress = null,
                        changeRealPhoneNumber = null,
                        isTwoFactorAuthEnabled = false
                    )
                }
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
                _uiState.update { current ->
                    current.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * 問い合わせ番号の変化を監視して表示を更新する
     */
    private fun loadTwoStepState() {
        // collectLatest keeps running for the life of viewModelScope. A null info or a null
        // inquiryNumber is ignored, so the previous id stays on screen.
        viewModelScope.launch {
            registrationInfoRepository.inquiryInfoFlow.collectLatest { inquiryInfo ->
                inquiryInfo?.inquiryNumber?.let { inquiryNumber ->
                    _uiState.update {
                        it.copy(
                            myRouteUserId = inquiryNumber
                        )
                    }
                }
            }
        }
    }

    /**
     * The residence name from the repository is turned into ResidenceCountries, and it replaces
     * the initial AppStateHelper value when it arrives.
     */
    private fun loadResidenceOrNothing() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }

            val residenceCountryName = registrationInfoRepository.getResidenceCountry()
            val residenceCountries = ResidenceCountries.from(residenceCountryName)

            _uiState.update {
                it.copy(
                    residenceText = residenceCountries,
                    isLoading = false
                )
            }
        }
    }

    private fun loadUserInfo() {
        viewModelScope.launch {
            // A non-owner sees their member id passed through InquiryIdEncoder, while an owner
            // sees the stored user id as it is.
            val myRouteUserId = if (!AppStateHelper.isOwner()) {
                val id = confidentialInfoRepository.getMemberId()
                InquiryIdEncoder.encode(id)
            } else {
                confidentialInfoRepository.getMyRouteUserId()
            }
            _uiState.update {
                it.copy(myRouteUserId = myRouteUserId)
            }
        }
    }

    /**
     * This is the public entry point for refreshing from the server. A null accountType is stored
     * as -1.
     */
    fun loadRegistrationInfo() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    isLoading = true
                )
            }

            val registrationInfo =
                registrationInfoRepository.getRegistrationInfo()
            AppStateHelper.setAccountType(registrationInfo.accountType ?: -1)

            setTwoStepState(registrationInfo)

            _uiState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    private fun setRealMailAddress(realMailAddress: RealMailAddress) {
        _uiState.update { current ->
            current.copy(
                changeRealMailAddress = realMailAddress
            )
        }
    }

    private fun clearRealMailAddress() {
        _uiState.update { current ->
            current.copy(
                changeRealMailAddress = null
            )
        }
    }

    /**
     * twoFactorAuthEnabled is null from init, which leaves the flag untouched. setPhoneNumber
     * passes false, which turns two-factor auth off in the state.
     */
    private fun setRealPhoneNumber(
        realPhoneNumber: PhoneNumber,
        twoFactorAuthEnabled: Boolean? = null
    ) {
        _uiState.update { current ->
            current.copy(
                isChangeMobilePhoneNo = true,
                changeRealPhoneNumber = realPhoneNumber
            )
        }

        if (twoFactorAuthEnabled != null) {
            _uiState.update { current ->
                current.copy(
                    isTwoFactorAuthEnabled = twoFactorAuthEnabled
                )
            }
        }
    }

    /**
     * This is public, so the screen can also drop the phone change, and it always switches
     * two-factor auth off.
     */
    fun clearRealPhoneNumberState() {
        _uiState.update { current ->
            current.copy(
                isChangeMobilePhoneNo = false,
                changeRealPhoneNumber = null,
                isTwoFactorAuthEnabled = false
            )
        }
    }

    /**
     * The event carries the id from the current state, which is the value from whichever loader
     * wrote last.
     */
    private fun copyMyRouteUserId() {
        _uiState.update {
            it.copy(event = RegistrationInfoEvent.CopyMyRouteUserId(uiState.value.myRouteUserId))
        }
    }

    /**
     * The old address is captured before it is overwritten. For example, a previous value of a@x
     * and a new value of b@x emits true then false, while a previous null, a new null or equal
     * values emit only false. Each emit suspends until collectors have taken it, so
     * notificationEMailAddress is updated only after that.
     */
    private suspend fun setTwoStepState(
        registrationInfo: RegistrationInfo
    ) {
        val beforeRealMailAddress = uiState.value.changeRealMailAddress

        val currentMailAddress = registrationInfo.realMailAddress
        _uiState.update { current ->
            current.copy(
                changeRealMailAddress = currentMailAddress,
            )
        }

        // メールアドレスが変更されていれば通知する
        if (beforeRealMailAddress != null &&
            currentMailAddress != null &&
            beforeRealMailAddress != currentMailAddress
        ) {
            _loadingFlow.emit(true)
        }

        _loadingFlow.emit(false)

        _uiState.update { current ->
            current.copy(
                notificationEMailAddress = registrationInfo.notificationEMailAddress
            )
        }
    }

    /**
     * This passes the residence name and the two-factor flag from the current state, and the
     * language locale from the screen arguments.
     */
    fun goResidenceChangeAction(navController: NavController) {
        navController.navigate(
            RegistrationInfoFragmentDirections
                .actionToResidenceChange(
                    uiState.value.residenceCountryName,
                    uiState.value.isTwoFactorAuthEnabled,
                    args.correspondingLanguageLocale
                )
        )
    }

    private fun goTwoFactorAuthSetting(navController: NavController) {
        navController.navigate(
            RegistrationInfoFragmentDirections.actionToTwoFactorAuth(uiState.value.residenceCountryName)
        )
    }

    /**
     * Wrapping the handler in SafeClickListener and invoking it at once sends the tap through that
     * listener's checks. Both handler parameters receive the same view.
     */
    fun onClick(view: View) {
        SafeClickListener { v ->
            onClickHandler(view, v)
        }.onClick(view)
    }

    fun setActivity(activitySrc: Activity) {
        this._activityRef = WeakReference(activitySrc)
    }

    fun setPhoneNumber(realPhoneNumber: PhoneNumber) {
        setRealPhoneNumber(realPhoneNumber, false)
    }

    /**
     * The bind callback is empty, and nothing happens when no Activity is held.
     */
    fun showTwoFactorDialog() {
        val activityRef = _activityRef?.get() ?: return

        chromeTabsHelper.bindCustomTabsService(activityRef) { }
    }

    fun dismissTwoFactorDialog() {
        val activityRef = _activityRef?.get() ?: return
        chromeTabsHelper.unbindCustomTabsService(activityRef)
    }

    fun onViewClick(view: View) {
        SafeClickListener { v ->
            onPhoneClickHandler(view, v)
        }.onClick(view)
    }

    /**
     * The state flag changes at once, while the navigationFlow emit runs in a coroutine because
     * emit suspends until subscribers receive it.
     */
    fun setLoading(isLoading: Boolean) {
        _uiState.update { current ->
            current.copy(isLoading = isLoading)
        }

        viewModelScope.launch {
            _navigationFlow.emit(isLoading)
        }
    }

    /**
     * A tap while loading is ignored. Otherwise waitingForResult becomes true even when the URL
     * turns out to be null and no tab is opened.
     */
    fun loadActivity(activity: Activity) {
        viewModelScope.launch {
            if (uiState.value.isLoading) {
                // 読み込み中は何もしない
                return@launch
            }

            waitingForResult = true

            val link = linkComIdRepository.getLinkComIdUrl()
            if (link != null) {
                chromeTabsHelper.launchUrl(link, activity)
            }
        }
    }

    /**
     * The Activity reference is dropped before the base class finishes clearing the ViewModel.
     */
    override fun onCleared() {
        _activityRef = null
        super.onCleared()
    }

    companion object

    /**
     * StateFlow hands its latest value to every new collector, so an event left in place would
     * fire again. The screen calls this after handling an event.
     */
    fun resetState() {
        _uiState.update {
            it.copy(event = RegistrationInfoEvent.None)
        }
    }

    /**
     * Taps during loading are dropped, and the NavController is looked up from the tapped view.
     */
    private fun onClickHandler(view: View, clickedView: View) {
        LambdaTracer.trace(arrayOf<Any>(this, view, clickedView))
        if (uiState.value.isLoading) {
            return
        }

        goResidenceChangeAction(Navigation.findNavController(view))
    }

    /**
     * There are three branches. If two-factor auth is enabled it is disabled; if no phone number
     * is registered a dialog asks for one; otherwise the screen navigates to the two-factor
     * setting.
     */
    private fun onPhoneClickHandler(view: View, clickedView: View) {
        LambdaTracer.trace(arrayOf<Any>(this, view, clickedView))
        if (uiState.value.isLoading) {
            return
        }

        if (uiState.value.isTwoFactorAuthEnabled) {
            // 2ステップ認証を解除する
            viewModelScope.launch {
                _uiState.update {
                    it.copy(isLoading = true)
                }

                // A null result or an exception keeps the flag enabled. Only a non-null result
                // clears it and signals navigationFlow with false.
                runCatching {
                    twoStepAuthRepository.disableTwoStepAuth()
                }.onSuccess { result ->
                    if (result != null) {
                        _uiState.update {
                            it.copy(isTwoFactorAuthEnabled = false)
                        }
                        _navigationFlow.emit(false)
                    }
                }

                // This runs on every path, so the loading state ends even when disabling fails.
                _uiState.update {
                    it.copy(isLoading = false)
                }
            }
        } else if (!uiState.value.hasPhoneNumber) {
            // 電話番号が未登録の場合は登録を促すダイアログを表示する
            view.showConfirmDialog(
                messageResId = R.string.ma_dialog_setting_registration_two_factor_request_phone_number,
                positiveButtonResId = R.string.ma_setting_registration_set_two_factor_phone_number,
                negativeButtonResId = R.string.ma_common_cancel_button,
                tag = "2-factor auth not applicable"
            )
        } else {
            // The navigation runs in viewModelScope and uses the residence name from the state at
            // the moment it runs.
            viewModelScope.launch {
                goTwoFactorAuthSetting(Navigation.findNavController(view))
            }
        }
    }
}
