/*
 * Holds the agreement state for one registration step: the country list comes from the navigation
 * arguments, the user toggles terms by category or all at once, and the flattened terms are sent
 * to the visit repository. loadAgreements must run first, because every update and the submit read
 * _countries, which stays null until then. Two copies of the terms are kept, the full country list
 * and the selected country, and each toggle rewrites both. A successful submit sets proceed, while
 * a plain API error is logged and emits a navigation event.
 */
package zallato.`25`

import Cg.launch
import Fg.MutableSharedFlow
import Fg.MutableStateFlow
import Fg.SharedFlow
import Fg.StateFlow
import Fg.asSharedFlow
import Fg.asStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kc.AgreeFlag
import kc.AgreementTermMapper
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import zallato.`fun`.myroute.data.repository.VisitRepository
import zallato.`fun`.myroute.view.fragment.account.registration.RegistrationArgs2
import vh.Logger

class AdditionalAgreementViewModel(
    savedStateHandle: SavedStateHandle,
    private val visitRepository: VisitRepository,
) : ViewModel() {
    private val registrationArgs = RegistrationArgs2.from(savedStateHandle)

    private val _allAgreed = MutableStateFlow(false)
    val allAgreed: StateFlow<Boolean> = _allAgreed.asStateFlow()

    private val _selectAll = MutableStateFlow(false)
    val selectAll: StateFlow<Boolean> = _selectAll.asStateFlow()

    /**
     * Null until loadAgreements runs; while it is null, submit sends an empty list and the toggles
     * leave it null.
     */
    private val _countries = MutableStateFlow<List<AgreementCountry>?>(null)

    private val _selectedCountry = MutableStateFlow<AgreementCountry?>(null)
    val selectedCountry: StateFlow<AgreementCountry?> =
        _selectedCountry.asStateFlow()
    private val _proceed = MutableStateFlow(false)
    val proceed: StateFlow<Boolean> = _proceed.asStateFlow()
    /**
     * With no replay, an event emitted while nothing is collecting is dropped.
     */
    private val _navigation = MutableSharedFlow<Unit>()
    val navigation: SharedFlow<Unit> = _navigation.asSharedFlow()

    companion object

    fun submitAgreements() {
        viewModelScope.launch {
            try {
                val agreements = _countries.value?.map { country ->
                    country.terms
                }?.flatten()?.let { AgreementTermMapper.map(it) }.orEmpty()
                // The request carries only the first country's code, and proceed is set only when
                // the response code is "000"; any other code leaves every flow unchanged.
                if (visitRepository.submitTerms(
                        agreements = agreements,
                        country = _countries.value?.firstOrNull()?.country
                    ).code == "000"
                ) {
                    _proceed.emit(true)
                }
            } catch (e: ActionRequiredApiException) {
                // Rethrown ahead of the ApiException branch, so this case is neither logged nor
                // turned into a navigation event.
                throw e
            } catch (e: ApiException) {
                Logger.error(e)
                _navigation.emit(Unit)
            }
        }
    }

    fun loadAgreements() {
        registrationArgs.countries?.let {
            _countries.value = it.toList()
            // The last country becomes the selected one; an empty array leaves the selection null.
            _selectedCountry.value = it.toList().lastOrNull()
        }
    }

    /**
     * Unchecking only clears selectAll; the term flags and allAgreed keep their current values.
     */
    fun updateAllTerms(isChecked: Boolean) {
        if (isChecked) {
            _countries.value =
                _countries.value?.map { country ->
                    country.copy(terms = country.terms.map {
                        it.copy(agreeFlag = AgreeFlag.AGREED)
                    })
                }
            _selectedCountry.value =
                _selectedCountry.value?.copy(
                    terms = _selectedCountry.value?.terms?.map {
                        it.copy(agreeFlag = AgreeFlag.AGREED)
                    }.orEmpty()
                )
            _allAgreed.value = true
        }
        _selectAll.value = isChecked
    }

    fun updateTermsCategory(termsCategory: String, isChecked: Boolean) {
        val updated = _countries.value?.map { country ->
            country.copy(
                terms = country.terms.map { term ->
                    if (term.category == termsCategory) {
                        term.copy(agreeFlag = if (isChecked) AgreeFlag.AGREED else AgreeFlag.NOT_AGREED)
                    } else term
                }
            )
        }
        _countries.value = updated

        val updatedSelected = _selectedCountry.value?.let { selected ->
            selected.copy(
                terms = selected.terms.map { term ->
                    if (term.category == termsCategory) {
                        term.copy(agreeFlag = if (isChecked) AgreeFlag.AGREED else AgreeFlag.NOT_AGREED)
                    } else term
                }
            )
        }
        _selectedCountry.value = updatedSelected

        // Derived from the selected country alone, so the terms of other countries never affect
        // it; for example, one unchecked term in the selected country makes both allAgreed and
        // selectAll false.
        _allAgreed.value =
            _selectedCountry.value?.terms?.all { it.agreeFlag == AgreeFlag.AGREED } ?: false
        _selectAll.value = _allAgreed.value
    }
}
