/*
 * Holds the state of an agreement-update screen: a per-country list of agreement terms, the chosen
 * residence, the country whose terms are shown, and two flags for whether those terms are agreed.
 * loadIfNeeded starts fetchAgreements, then the checkbox and residence callbacks rewrite the
 * country list and re-derive the selected country and flags, and submitResidence sends the current
 * country's terms. Outside fetching, the current country resolves to the residence name, else the
 * first listed country. navigationEvents fires after a "000" submit or after any ApiException
 * except ActionRequiredApiException, which is rethrown.
 */
package zallato.`fun`.myroute.feature.agreementUpdate.ui

import agreement.AgreeFlag
import agreement.AgreementTermMapper
import agreement.AgreementType
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import zallato.`fun`.myroute.data.repository.VisitRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import state.AppStateHelper
import user.UserRepository

class AgreementUpdateViewModel(
    private val visitRepository: VisitRepository,
    private val userRepository: UserRepository
) : BaseViewModel() {

    private val _necessaryAgreed = MutableStateFlow(false)
    val necessaryAgreed: StateFlow<Boolean> = _necessaryAgreed.asStateFlow()

    private val _allAgreed = MutableStateFlow(false)
    val allAgreed: StateFlow<Boolean> = _allAgreed.asStateFlow()

    /**
     * Null means not loaded; it stays null after an empty fetch result, so a later loadIfNeeded
     * fetches again.
     */
    private val _agreementCountries =
        MutableStateFlow<List<AgreementCountry>?>(null)

    private val _residenceCountry = MutableStateFlow<ResidenceCountries?>(null)
    val residenceCountry: StateFlow<ResidenceCountries?> = _residenceCountry.asStateFlow()

    private val _requireTermsOfResidence = MutableStateFlow(false)
    val requireTermsOfResidence: StateFlow<Boolean> = _requireTermsOfResidence.asStateFlow()

    private val _selectedCountry = MutableStateFlow<AgreementCountry?>(null)
    val selectedCountry: StateFlow<AgreementCountry?> = _selectedCountry.asStateFlow()

    /**
     * Set to true only when the fetch returns no countries.
     */
    private val _residenceRequired = MutableStateFlow(false)
    val residenceRequired: StateFlow<Boolean> = _residenceRequired.asStateFlow()

    /**
     * No replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _navigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents: SharedFlow<Unit> = _navigationEvents.asSharedFlow()

    private fun fetchAgreements() {
        viewModelScope.launch {
            try {
                val result = visitRepository.getAgreements(AgreementType.SOME_NECESSARY_TERMS)
                if (result.agreementCountries.isNotEmpty()) {
                    _agreementCountries.value = result.agreementCountries
                    _requireTermsOfResidence.value = result.requireTermsOfResidence
                    if (_requireTermsOfResidence.value) {
                        // Without a residence, "JAPAN" is matched; lastOrNull takes the last
                        // duplicate entry and yields null when none matches.
                        val country = _residenceCountry.value?.name ?: "JAPAN"
                        _selectedCountry.value =
                            _agreementCountries.value?.lastOrNull { it.country == country }
                    } else {
                        // When residence terms aren't required, the first country is shown
                        // whatever the residence is.
                        _selectedCountry.value = result.agreementCountries.firstOrNull()
                    }
                } else {
                    // On an empty result the residence country is loaded and the screen is told a
                    // residence is required.
                    userRepository.loadResidenceCountry()
                    _residenceRequired.emit(true)
                }
            } catch (e: ActionRequiredApiException) {
                // Rethrown rather than logged, so it leaves the launched coroutine instead of
                // triggering navigation.
                throw e
            } catch (e: ApiException) {
                Logger.log(e)
                _navigationEvents.emit(Unit)
            }
        }
    }

    fun loadIfNeeded() {
        if (_agreementCountries.value == null) fetchAgreements()
    }

    fun setTermChecked(termsCategory: String, isChecked: Boolean) {
        // This fallback differs from fetchAgreements: with no residence, the first listed country
        // is edited rather than "JAPAN".
        val country = _residenceCountry.value?.name ?: _agreementCountries.value?.firstOrNull()?.country
        _agreementCountries.value = _agreementCountries.value?.map { countryItem ->
            if (countryItem.country == country) {
                val updatedTerms = countryItem.terms.map { term ->
                    if (term.category == termsCategory) {
                        term.copy(agreeFlag = if (isChecked) AgreeFlag.AGREED else AgreeFlag.NOT_AGREED)
                    } else {
                        term
                    }
                }
                countryItem.copy(terms = updatedTerms)
            } else {
                countryItem
            }
        }
        _selectedCountry.value = _agreementCountries.value?.lastOrNull { it.country == country }
        // True only if every term of the selected country is AGREED: [AGREED, NOT_AGREED] gives
        // false, an empty term list gives true, and no selected country gives false.
        _necessaryAgreed.value = _selectedCountry.value?.terms?.all { it.agreeFlag == AgreeFlag.AGREED } ?: false
        // Unchecking a term clears allAgreed, but checking one never sets it, even when all terms
        // end up agreed.
        if (!isChecked) {
            _allAgreed.value = false
        }
    }

    /**
     * true marks every term of the current country AGREED; false only clears the flag and leaves
     * the terms unchanged.
     */
    fun setAllAgreed(value: Boolean) {
        if (value) {
            val country = _residenceCountry.value?.name ?: _agreementCountries.value?.firstOrNull()?.country
            _agreementCountries.value = _agreementCountries.value?.map { countryItem ->
                if (countryItem.country == country) {
                    val updatedTerms = countryItem.terms.map { term -> term.copy(agreeFlag = AgreeFlag.AGREED) }
                    // Set inside map, so with duplicate country entries the last match ends up
                    // selected.
                    _selectedCountry.value = countryItem.copy(terms = updatedTerms)
                    return@map countryItem.copy(terms = updatedTerms)
                } else {
                    return@map countryItem
                }
            }
            _necessaryAgreed.value = true
        }
        _allAgreed.value = value
    }

    fun onResidenceSelected(residence: ResidenceCountries) {
        // Keep the edited terms of the previous residence before switching
        _agreementCountries.value = _agreementCountries.value?.map { countryItem ->
            if (countryItem.country == _residenceCountry.value?.name) {
                // Writes the shown terms back into the previous residence's entries; with no
                // selected country those entries lose all their terms.
                val updatedTerms = _selectedCountry.value?.terms ?: emptyList()
                return@map countryItem.copy(terms = updatedTerms)
            } else {
                return@map countryItem
            }
        }
        _residenceCountry.value = residence
        _selectedCountry.value = _agreementCountries.value?.lastOrNull { it.country == residence.name }
        _necessaryAgreed.value = _selectedCountry.value?.terms?.all { it.agreeFlag == AgreeFlag.AGREED } ?: false
        // allAgreed stays true only if it was already true and every term of the new country is
        // agreed.
        _allAgreed.value = _allAgreed.value && _necessaryAgreed.value
    }

    fun submitResidence() {
        viewModelScope.launch {
            try {
                val country = _residenceCountry.value?.name ?: _agreementCountries.value?.firstOrNull()?.country
                // Uses the last entry matching the country; no match or no list sends an empty
                // term list.
                val termItems = _agreementCountries.value
                    ?.lastOrNull { it.country == country }
                    ?.terms?.let { AgreementTermMapper.map(it) }
                    ?: emptyList()

                val response = visitRepository.submitAgreements(termItems, country)
                // "000" is the success result code
                if (response.code == "000") {
                    // The residence is saved only on success; other result codes emit nothing and
                    // leave the screen in place.
                    country?.let { AppStateHelper.saveResidenceCountry(ResidenceCountries.fromName(it)) }
                    _navigationEvents.emit(Unit)
                }
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: ApiException) {
                Logger.log(e)
                // After an API error the screen still navigates away, once the error has been
                // logged.
                _navigationEvents.emit(Unit)
            }
        }
    }
}
