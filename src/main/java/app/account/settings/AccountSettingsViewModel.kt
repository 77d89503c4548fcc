/*
 * Holds the account-settings screen state in one MutableStateFlow, seeded from navigation
 * arguments and app preferences, and exposes it read-only together with a shared side-effect flow.
 * Construction fills the state, and init then applies the argument mail address and phone number.
 * Init also launches coroutines that follow the profile and residence-country streams and refresh
 * two repositories. Click callbacks are stored in the state as bound method references, so the UI
 * calls back into this instance. Profile updates that change the mail address emit a
 * true-then-false pulse on the side-effect flow, and onClickNext reads the latest state to build
 * its navigation target.
 */
package app.account.settings

import account.ProfileSource
import account.email.RegistrationInfoUiState
import app.identity.AuthProvider as AccountType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ui7.ApiService
import app.auth.AccountTypeStore
import app.auth.LoginFlow
import app.auth.ProfileRepository
import app.ticket8.ConfidentialInfoManager
import app.ticket8.TargetCountryRepository
import app.gateway.ApiClient
import app.registration.ActionRegistrationInfoToRegistrationPhoneNumber
import app.registration.RegistrationInfoFragmentArgs
import app.resources.ResourceProvider
import browser.customtabs.CustomTabsManager
import featureflag.DigitalPassportFlagController
import java.lang.ref.WeakReference
import javax.inject.Inject
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.prefs.AppPrefs

internal class AccountSettingsViewModel @Inject constructor(
  private val twoStepAuthRepository: ApiService,
  savedStateHandle: SavedStateHandle,
  private val chromeTabsHelper: CustomTabsManager,
  private val linkComIdRepository: ApiClient,
  private val userRepository: LoginFlow,
  private val registrationInfoRepository: ProfileRepository,
  private val accountTypeRepository: AccountTypeStore,
  private val confidentialInfoRepository: ConfidentialInfoManager,
  targetCountryRepository: TargetCountryRepository,
  private val resourceProvider: ResourceProvider,
  private val featureFlags: DigitalPassportFlagController,
) : ViewModel() {

  /**
   * Parsed once from the SavedStateHandle; init reads the mail and phone values, and onClickNext
   * reads kanaName.
   */
  private val args = RegistrationInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)
  /**
   * Residence countries start from AppPrefs and are later replaced by the repository stream that
   * init collects.
   */
  private val uiState = MutableStateFlow(
    RegistrationInfoUiState(
      residenceCountries = AppPrefs.getResidenceCountries(),
      isConfirmEmailEnabled = AppPrefs.isLoggedIn(),
      accountType = AccountType.fromValue(args.accountType),
      notificationEMailAddress = args.notificationEMailAddress,
      // The flag is only queried; link-ComID stays in use either way
      usesLinkComId = run {
        featureFlags.isDigitalPassportEnabled()
        true
      },
      onClickEmail = this::goLoginEmailChange,
      onClickRegisteredEmail = this::goEmailChange,
      onClickPhone = this::goMobilePhoneNoChange,
      onClickTwoFactorAuth = this::goTwoFactorAuth,
      onClickResidenceCountry = this::goResidenceChange,
      onClickCopyMyRouteUserId = this::copyMyRouteUserId,
      onClickLogout = this::logoutAccount,
      onClickWithdrawal = this::goAccountWithdrawal,
    )
  )
  val uiStateHolder = uiState.asStateFlow()
  /**
   * With no replay and no extra buffer, emit suspends until every current collector has the value,
   * and a value emitted with no collector is dropped.
   */
  private val sideEffectChannel = MutableSharedFlow<Boolean>()
  val sideEffectHolder = sideEffectChannel.asSharedFlow()

  private val confirmChannel = MutableSharedFlow<Boolean>()
  val confirmHolder = confirmChannel.asSharedFlow()

  var isTwoFactorAuthEnabled = false
  private var viewRef: WeakReference<*>? = null

  init {
    // Apply the mail address passed as an argument
    uiState.update { it.copy(realMailAddress = args.mailAddress) }

    // Show the phone number passed as an argument, or clear it
    args.secretNumber?.let { secretNumber ->
      setSecretNumber(secretNumber, null)
    } ?: run {
      // Clears the number and forces two-factor off, whereas the branch above passes null and so
      // leaves the initial two-factor flag as it was.
      clearPendingDialog()
    }

    // Each stream is collected in its own coroutine, so one that never completes does not block
    // the others; all are cancelled with viewModelScope.
    viewModelScope.launch {
      // Keep the mail addresses in sync with the registered profile
      registrationInfoRepository.profile.collect { profile ->
        syncMailAddress(profile)
      }
    }

    viewModelScope.launch {
      userRepository.residenceCountries.collect { residenceCountries ->
        uiState.update { it.copy(residenceCountries = residenceCountries) }
      }
    }

    // The two refreshes run concurrently, and this view model does not read their results.
    viewModelScope.launch {
      twoStepAuthRepository.refresh()
    }

    viewModelScope.launch {
      confidentialInfoRepository.refresh()
    }
  }

  fun reloadAccount() {
    viewModelScope.launch {
      accountTypeRepository.refreshAccountType()
    }
  }

  /**
   * Uses the state at click time, so the phone number may be null after clearPendingDialog.
   */
  fun onClickNext(navController: NavController) {
    val direction = ActionRegistrationInfoToRegistrationPhoneNumber(
      uiStateHolder.value.phoneNumber,
      uiStateHolder.value.isTwoFactorAuthEnabled,
      args.kanaName,
    )
    navController.navigate(direction)
  }

  fun clearPendingDialog() {
    uiState.update {
      it.copy(phoneNumber = null, hasPhoneNumber = false, isTwoFactorAuthEnabled = false)
    }
  }

  /**
   * Two separate updates, so observers can briefly see the new number with the old two-factor
   * flag; for example, (n, null) sets n and keeps the flag, and (n, true) also sets the flag to
   * true.
   */
  fun setSecretNumber(secretNumber: RealPhoneNumber, twoFactorAuthEnabled: Boolean?) {
    uiState.update { it.copy(phoneNumber = secretNumber, hasPhoneNumber = true) }
    if (twoFactorAuthEnabled != null) {
      uiState.update { it.copy(isTwoFactorAuthEnabled = twoFactorAuthEnabled) }
    }
  }

  private fun goLoginEmailChange() {
  }

  private fun goEmailChange() {
  }

  private fun goMobilePhoneNoChange() {
  }

  private fun goTwoFactorAuth() {
  }

  private fun goResidenceChange() {
  }

  private fun copyMyRouteUserId() {
  }

  private fun logoutAccount() {
  }

  private fun goAccountWithdrawal() {
  }

  /**
   * The when is exhaustive over the enum, so adding a constant stops compilation until it is
   * mapped here.
   */
  fun getResidenceCountryLabel(residenceCountries: ResidenceCountries): String {
    val residenceCountryResId = when (residenceCountries) {
      ResidenceCountries.JAPAN -> {
        R.string.ma_japan_country_of_residence
      }

      ResidenceCountries.OTHER -> {
        R.string.ma_other_country_of_residence
      }
    }
    return resourceProvider.formatString(residenceCountryResId)
  }

  /**
   * A null profile clears both addresses. The pulse needs both old and new values, so "a@x" →
   * "b@x" emits, while null → "b@x" on first load does not.
   */
  private suspend fun syncMailAddress(profileSource: ProfileSource?) {
    val oldMailAddress = uiStateHolder.value.realMailAddress
    val newMailAddress = profileSource?.realMailAddress

    uiState.update { it.copy(realMailAddress = newMailAddress) }
    if (oldMailAddress != null && newMailAddress != null && oldMailAddress != newMailAddress) {
      // Mail address has confirmed complete the change
      sideEffectChannel.emit(true)
      // The false that follows straight away resets the signal, so each change reaches collectors
      // as a single true.
      sideEffectChannel.emit(false)
    }

    uiState.update {
      it.copy(notificationEMailAddress = profileSource?.notificationEMailAddress)
    }
  }

  override fun onCleared() {
    viewRef = null
  }
}
