/*
 * Drives a phone-number entry screen that requests a verification code and can delete the stored
 * number. The view model seeds its state from navigation arguments and starts loading the country
 * list in init. It exposes one StateFlow whose state object carries callbacks back into this
 * class, so the UI triggers actions through the state it renders. Text input and country changes
 * update the state synchronously, while sending, deleting and opening the country list run in
 * viewModelScope and report results through the dialog and navigation fields.
 */
package zallato.`fun`.myroute.viewmodel.account.registration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import uistate.RegistrationPhoneNumberDialog
import uistate.RegistrationPhoneNumberNavigation
import uistate.RegistrationPhoneNumberUiState
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.repository.CountryCodeRepository
import zallato.`fun`.myroute.data.repository.TwoStepAuthRepository
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.data.value.PhoneNumber
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationArgs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegistrationPhoneNumberViewModel(
    private val internationalCodeRepository: CountryCodeRepository,
    private val twoStepAuthRepository: TwoStepAuthRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val args: RegistrationArgs = RegistrationArgs.from(savedStateHandle)
    /**
     * When the arguments carry no number, an empty PhoneNumber is used; this stored value also
     * feeds the initial state and the unchanged-number check in isValidNumber.
     */
    private val phoneNumber = args.phoneNumber ?: PhoneNumber.empty()
    val phoneNumberValue: PhoneNumber get() = phoneNumber
    /**
     * Filled asynchronously by loadCountries, so opening the country list before that search
     * completes shows whatever the list holds at that moment, possibly nothing.
     */
    private val countries: MutableList<Country> = mutableListOf()
    private val _uiState = MutableStateFlow(
        RegistrationPhoneNumberUiState(
            numberBody = phoneNumber.numberBody,
            country = phoneNumber.country,
            onTextChangedPhoneNumber = ::onTextChangedPhoneNumber,
            onClickCountryCode = ::onClickCountryCode,
            onClickDeletePhoneNumber = ::onClickDeletePhoneNumber,
            onClickSendCertificationCode = ::onClickSendCertificationCode,
        )
    )
    val uiState: StateFlow<RegistrationPhoneNumberUiState> = _uiState.asStateFlow()
    /**
     * Has no replay, so an emission made while nothing collects loadingEvents is lost.
     */
    private val loading = MutableSharedFlow<Boolean>()
    val loadingEvents: SharedFlow<Boolean> = loading.asSharedFlow()
    init {
        loadCountries()
    }
    /**
     * Non-digits are stripped, so "090-1234-5678" becomes "09012345678"; for Japan any digits past
     * the eleventh are dropped before validation against the currently selected country.
     */
    internal fun onTextChangedPhoneNumber(text: String) {
        val newText = text.filter(Char::isDigit)
        val country = _uiState.value.country
        // Japanese numbers are cut to 11 digits
        val trimmed = if (country.isJapan) newText.take(11) else newText
        val isValid = isValidNumber(trimmed, country)
        _uiState.update { it.copy(numberBody = trimmed, isNumberValid = isValid) }
    }
    /**
     * Example: eight digits that were valid for another country become invalid after switching to
     * Japan, which requires exactly 11.
     */
    fun onSelectCountry(country: Country) {
        // isNumberValid is recomputed for the new country against the current digits.
        _uiState.update { it.copy(country = country, isNumberValid = isValidNumber(it.numberBody, country)) }
    }
    internal fun onClickSendCertificationCode() {
        viewModelScope.launch {
            val state = _uiState.value
            // If RealPhoneNumber rejects the code or body with IllegalArgumentException, the
            // coroutine ends quietly before loading is shown.
            val number = try {
                RealPhoneNumber(state.country.isdCode, state.numberBody)
            } catch (_: IllegalArgumentException) {
                return@launch
            }
            _uiState.update { it.copy(isLoading = true) }
            val target = args.target
            try {
                // The returned sessionId is passed, together with the number and target, into the
                // certification-code dialog for the next step.
                val action = twoStepAuthRepository.sendCode(
                    number = number,
                    target = target,
                    kind = TwoStepAuthKind.Phone,
                )
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        dialog = RegistrationPhoneNumberDialog.CertificationCode(
                            realPhoneNumber = number,
                            target = args.target,
                            sessionId = action.sessionId,
                        ),
                    )
                }
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so that clearing viewModelScope stops the coroutine
                // instead of being shown as an error dialog.
                if (throwable is CancellationException) throw throwable
                // A TwoStepAuthException shows an error with its own title and message; any
                // other failure ends loading and shows a result dialog with its message.
                val navigation = when (throwable) {
                    is TwoStepAuthException -> RegistrationPhoneNumberNavigation.TwoStepAuthError(
                        onDismiss = ::dismissDialog,
                        title = throwable.target.title,
                        message = throwable.target.message,
                    )
                    else -> RegistrationPhoneNumberNavigation.None
                }
                // For a TwoStepAuthException the current dialog is kept and the navigation shows
                // the error; other failures get a ResultDialog using the message, or toString when
                // there is none, with popStack false so the screen stays.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        navigation = navigation,
                        dialog = if (throwable is TwoStepAuthException) it.dialog else RegistrationPhoneNumberDialog.ResultDialog(
                            message = throwable.message ?: throwable.toString(),
                            popStack = false,
                        ),
                    )
                }
            }
        }
    }
    /**
     * Passed as onDismiss to navigation targets; it resets only navigation, leaving any dialog in
     * place.
     */
    private fun dismissDialog() {
        viewModelScope.launch {
            _uiState.update { it.copy(navigation = RegistrationPhoneNumberNavigation.None) }
        }
    }
    /**
     * Deletion only asks for confirmation here; the repository call happens when ConfirmDelete's
     * onConfirm invokes deletePhoneNumber.
     */
    internal fun onClickDeletePhoneNumber() {
        viewModelScope.launch {
            loading.emit(false)
            _uiState.update {
                it.copy(
                    navigation = RegistrationPhoneNumberNavigation.ConfirmDelete(
                        onDismiss = ::dismissDialog,
                        onConfirm = ::deletePhoneNumber,
                    )
                )
            }
        }
    }
    /**
     * Success shows a ResultDialog with popStack true; any failure just clears loading without a
     * message.
     */
    internal fun deletePhoneNumber() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            try {
                twoStepAuthRepository.delete()
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        dialog = RegistrationPhoneNumberDialog.ResultDialog(
                            message = "is phone number deleted",
                            popStack = true,
                        ),
                    )
                }
            } catch (_: Throwable) {
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
    /**
     * Resets only the dialog; navigation is cleared separately through dismissDialog.
     */
    fun onDismissDialog() {
        _uiState.update { it.copy(dialog = RegistrationPhoneNumberDialog.None) }
    }
    private fun loadCountries() {
        viewModelScope.launch {
            val countries = internationalCodeRepository.search("")
            // Clearing before addAll keeps a repeated load from duplicating entries.
            this@RegistrationPhoneNumberViewModel.countries.clear()
            this@RegistrationPhoneNumberViewModel.countries.addAll(countries)
        }
    }
    private fun onClickCountryCode() {
        viewModelScope.launch {
            _uiState.update { it.copy(dialog = RegistrationPhoneNumberDialog.CountryCodeList(countries = countries)) }
        }
    }
    /**
     * Example outside Japan: "1234" fails with four digits and "12345" passes; in Japan only an
     * 11-digit body passes.
     */
    private fun isValidNumber(number: String, country: Country): Boolean {
        if (number.isEmpty() || country.isdCode.isEmpty()) return false
        if (!number.all { PhoneNumber.isValidNumberChar(it) }) return false
        // A body equal to the stored number's body counts as invalid, so the unchanged number
        // cannot be submitted.
        if (phoneNumber.numberBody == number) return false
        val length = number.length
        // Japanese numbers need exactly 11 digits, others at least 5
        return if (country.isJapan) {
            length == 11
        } else {
            length >= 5
        }
    }
    companion object
}
