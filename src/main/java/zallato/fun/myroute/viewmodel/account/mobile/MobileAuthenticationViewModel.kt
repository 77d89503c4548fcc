/*
 * Drives phone-number entry for two-step authentication by loading countries at construction,
 * picking a starting dialing code, and exposing the typed number, loading flag and send-button
 * state as flows. requestAuthentication joins isdCode and phoneNumber into a RealPhoneNumber and
 * calls the repository. It then publishes either the response code in statusCode or an error pair
 * in authError.
 */
package zallato.`fun`.myroute.viewmodel.account.mobile

import base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.repository.CountryCodeRepository
import zallato.`fun`.myroute.data.repository.TwoStepAuthRepository
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.view.fragment.account.mobile.MobileAuthenticationArgs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.launch

class MobileAuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    private val internationalCodeRepository: CountryCodeRepository,
    private val twoStepAuthRepository: TwoStepAuthRepository,

    ) : BaseViewModel() {

    val mobileAuthenticationArgs = MobileAuthenticationArgs.fromSavedStateHandle(
        savedStateHandle
    )
    val countries: MutableStateFlow<List<Country>> = MutableStateFlow(emptyList())
    val isdCode = MutableStateFlow<String>("")
    val phoneNumber = MutableStateFlow<String>("")
    val statusCode: MutableStateFlow<Int?> = MutableStateFlow(null)
    val authError = MutableStateFlow<Pair<String, String?>?>(null)
    val isLoading = MutableStateFlow(false)

    /**
     * The lambda receives the flows in argument order, so isd is isLoading and countryCode is
     * isdCode. True needs a non-empty number of at least 7 characters, no load in progress and a
     * code other than +81; for example, "5551234" with "+1" while idle yields true.
     */
    val isSendEnabled: Flow<Boolean> = combineTransform(phoneNumber, isLoading, isdCode) { number, isd, countryCode ->
        emit(
            value = number.isNotEmpty() && !isd && countryCode != ("+81") && number.length > 6
        )
    }


    init {
        loadCountries()
    }

    /**
     * Japanese arguments fix the code to +81; otherwise the last entry of the fetched list
     * supplies it.
     */
    private fun updateIsdCode(countryList: List<Country>) = viewModelScope.launch {
        if (mobileAuthenticationArgs.isJapanese()) {
            isdCode.emit("+81")
        } else {
            isdCode.emit(countryList.last().isdCode)
        }
    }

    private fun loadCountries() {
        viewModelScope.launch {
            val countryList = internationalCodeRepository.getCountries("")
            countries.emit(countryList)
            // Runs after countries is emitted and uses the same fetched list.
            updateIsdCode(countryList)
        }
    }



    fun toggleLoading() {
        viewModelScope.launch {
            // Flips the current value, so each call reverses the previous state rather than
            // setting it.
            isLoading.emit(!isLoading.value)
        }
    }

    fun selectCountry(country: Country) {
        viewModelScope.launch {
            isdCode.emit(country.isdCode)
            updatePhoneNumber(phoneNumber.value)
        }
    }

    fun updatePhoneNumber(number: String) {
        viewModelScope.launch {
            phoneNumber.emit(number)
        }
    }

    fun requestAuthentication() {
        viewModelScope.launch {

            setLoading(true)

            val response = runCatching {
                twoStepAuthRepository.requestTwoStepAuth(
                    phoneNumber = RealPhoneNumber(isdCode.value, phoneNumber.value),
                    email = null,
                    kind = TwoStepAuthKind.InboundPhone
                )
            }
            // Loading is cleared before the result is inspected, so both the success and failure
            // paths see it off.
            setLoading(false)

            response.fold(
                onSuccess = { statusCode.emit(it.code()) },
                onFailure = { e ->
                    val error = if (e is TwoStepAuthException) {
                        // Repository-specific failures report their detail code and message; any
                        // other throwable reports its class name and message.
                        e.detail.code to e.detail.message
                    } else {
                        e::class.java.name to e.message
                    }
                    authError.emit(error)
                    statusCode.emit(null)
                }
            )

        }
    }

}
