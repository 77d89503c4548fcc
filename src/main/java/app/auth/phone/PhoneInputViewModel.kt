package app.auth.phone

import app.account.MobileAuthenticationFragmentArgs
import app.ticket8.AuthRestClient
import app.auth.TwoStepAuthRepository
import zallato.`fun`.myroute.data.value.Country
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.account.state.DebouncedClickView
import app.contact.PhoneNumber
import app.logging.AppLogger
import kotlinx.coroutines.flow.MutableSharedFlow
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.view.fragment.account.mobile.PhoneInputEvent

class PhoneInputViewModel(
    savedStateHandle: SavedStateHandle,
    private val twoStepAuthRepository: TwoStepAuthRepository,
    val internationalCodeRepository: AuthRestClient,
) : DebouncedClickView() {

    val ticketInfo: MobileAuthenticationFragmentArgs = MobileAuthenticationFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val countries = MutableStateFlow<List<Country>>(emptyList())

    val phoneNumber = MutableStateFlow("")
    val isdCodeInput = MutableStateFlow("")

    val selectedCountry = MutableStateFlow<Country?>(null)
    val selectedIsdCode = MutableStateFlow<String?>(null)
    val isJapan = MutableStateFlow(false)

    /**
     * Re-evaluates and emits whenever any of the three flows changes.
     */
    val isSmsButtonEnabled = combineTransform(
        phoneNumber,
        isJapan,
        isdCodeInput
    ) { number, isJapan, countryCode ->
        emit(number.isNotEmpty() && isJapan && countryCode != "+81" && number.length > 6)
    }

    init {
        viewModelScope.launch {
            // Countries are published before the default code is set.
            val data = internationalCodeRepository.fetchCountries("")
            countries.value = data
            // The default code is set in a separate coroutine after the list is stored.
            viewModelScope.launch {
                if (ticketInfo.isValidateJapan) {
                    isdCodeInput.value = "+81"
                } else {
                    // data.first() throws on an empty list, and only isValidateJapan avoids it.
                    isdCodeInput.value = data.first().isdCode
                }
            }
        }
    }

    /**
     * Returns at once. The request runs in viewModelScope and stops if the view model is cleared.
     */
    fun requestCode(number: String) {
        viewModelScope.launch {
            twoStepAuthRepository.requestCode(number)
        }
    }

    /** What the screen does next, for each of the fragment's collectors: the code entry after a sent code, or a web page. */
    val event = MutableSharedFlow<PhoneInputEvent>()

    fun onPhoneNumberChange(number: String) {
        phoneNumber.value = number
    }

    fun clearPhoneNumber() {
        phoneNumber.value = ""
    }

    /** The country chosen in the dialing code list: its code goes before the number. */
    fun selectCountry(country: Country) {
        selectedCountry.value = country
        selectedIsdCode.value = country.isdCode
        isdCodeInput.value = country.isdCode
    }

    /**
     * Has the server text a code to the number with its dialing code (the inbound phone kind), then opens the code
     * entry; a number that the server refuses keeps the screen as it is.
     */
    fun goToVerification() {
        viewModelScope.launch {
            val number = PhoneNumber(isdCodeInput.value, phoneNumber.value)
            try {
                twoStepAuthRepository.sendAuthCode(number, null, TwoStepAuthKind.InboundPhone)
                event.emit(PhoneInputEvent.NavigateSmsComplete(RealPhoneNumber(number)))
            } catch (e: TwoStepAuthException) {
                AppLogger.getInstance().recordException(e)
            }
        }
    }
}
