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
    val validationState = combineTransform(
        isdCodeInput,
        isJapan,
        phoneNumber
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
                    phoneNumber.value = "+81"
                } else {
                    // data.first() throws on an empty list, and only isValidateJapan avoids it.
                    phoneNumber.value = data.first().isdCode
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
}
