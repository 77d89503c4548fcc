package account.email

import androidx.lifecycle.SavedStateHandle
import agreement.AgreementFlag
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPrefs
import kotlinx.coroutines.launch
import logging.PerfLogger
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import app.registration.AdditionalAgreementFragmentArgs
import app.ticket8.MyRouteAgreementRepository
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Every agreement checkbox starts unchecked, and no country is selected at first.
 */
class AgreementCountryViewModel(
    savedStateHandle: SavedStateHandle,
    private val visitRepository: MyRouteAgreementRepository
) : ViewModel() {
    private val navArgs: AdditionalAgreementFragmentArgs = AdditionalAgreementFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val agreedAll = MutableStateFlow(false)
    val agreedAllState = agreedAll.asStateFlow()

    private val agreedTerms = MutableStateFlow(false)
    val agreedTermsState = agreedTerms.asStateFlow()

    private val selectedCountry = MutableStateFlow<AgreementCountry?>(null)
    private val mutableSelectedCountry = MutableStateFlow<AgreementCountry?>(null)
    val selectedCountryState = mutableSelectedCountry.asStateFlow()

    private val agreedThird = MutableStateFlow(false)
    val agreedThirdState = agreedThird.asStateFlow()

    /**
     * Shared flow with no replay. A submit result emitted while nothing collects is dropped, not
     * delivered later.
     */
    private val submitState = MutableSharedFlow<Int>()
    val submitStateFlow = submitState.asSharedFlow()

    // The names the additional agreement screen (zallato/56's fragment and its callbacks) reads them by: every term
    // agreed, the OK button, the country shown, and the countries whose terms are agreed to.
    val allAgreed get() = agreedAllState
    val allAgreedFlow: MutableStateFlow<Boolean> get() = agreedAll
    val buttonEnabled get() = agreedTermsState
    val buttonEnabledFlow: MutableStateFlow<Boolean> get() = agreedTerms
    val currentCountryState get() = selectedCountryState
    val currentCountry: MutableStateFlow<AgreementCountry?> get() = mutableSelectedCountry
    val countries = MutableStateFlow<List<AgreementCountry>?>(null)

    /** The submit's result that the screen collects: one value when the terms were agreed to. */
    val state get() = submitStateFlow

    /** Starts over from the arguments: their countries, the last one shown, nothing agreed. */
    fun reset() {
        countries.value = navArgs.agreementCountries?.toList()
        mutableSelectedCountry.value = countries.value?.lastOrNull()
        agreedAll.value = false
        agreedTerms.value = false
    }

    /**
     * Agrees to the countries' terms for the first country, whose residence is then kept; a refused post leaves the
     * screen as it is.
     */
    fun submitAgreements() {
        viewModelScope.launch {
            try {
                val country = countries.value?.firstOrNull()?.country
                val terms = countries.value.orEmpty().flatMap { it.terms }.filter { it.agreeFlag == AgreementFlag.AGREED }.distinct()
                if (visitRepository.postAgreements(country, terms).procCode == "000") {
                    country?.let { AppPrefs.setResidenceCountries(ResidenceCountries.valueOf(it), false) }
                    submitState.emit(1)
                }
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: ApiException) {
                PerfLogger.e(e)
            }
        }
    }
}
