package agreement2

import agreement.AgreementFlag
import agreement.AgreementTerm
import agreement.TermsMode
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.prefs.AppPrefs
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import app.auth.LoginFlow
import app.ticket8.MyRouteAgreementRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Screen state for the visit flow. Each value is a private mutable flow exposed only through its
 * read-only view, so only this class can change it.
 */
class ResidenceVisitViewModel(
    private val visitRepository: MyRouteAgreementRepository,
    private val userRepository: LoginFlow
) : DebouncedClickView() {
    private val isVisitLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isVisitLoadingState: StateFlow<Boolean> = isVisitLoading.asStateFlow()
    private val isSubmitting: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubmittingState: StateFlow<Boolean> = isSubmitting.asStateFlow()
    private val selectedVisitDate: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * selectedVisitDateState reads from this flow. Writes to selectedVisitDate never reach it.
     */
    private val selectedVisitDateFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val selectedVisitDateState: StateFlow<String?> = selectedVisitDateFlow.asStateFlow()
    private val isDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDialogShownState: StateFlow<Boolean> = isDialogShown.asStateFlow()
    private val errorMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    val errorMessageState: StateFlow<String?> = errorMessage.asStateFlow()
    private val isCompleted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCompletedState: StateFlow<Boolean> = isCompleted.asStateFlow()
    /**
     * No replay or buffer. An event emitted while nothing collects events is dropped and not
     * delivered later.
     */
    private val eventFlow: MutableSharedFlow<PageEvent> = MutableSharedFlow()
    val events: SharedFlow<PageEvent> = eventFlow.asSharedFlow()

    // The agreement update's terms, as its screen (AgreementUpdateLambda) and callbacks (ResidenceCountryLambda,
    // AgreementDismissLambda) read and write them: every country's terms, the residence's, whether all are agreed.
    val agreementCountriesFlow: MutableStateFlow<List<AgreementCountry>?> = MutableStateFlow(null)
    val agreementCountries: StateFlow<List<AgreementCountry>?> = agreementCountriesFlow.asStateFlow()
    val agreementCountryFlow: MutableStateFlow<AgreementCountry?> = MutableStateFlow(null)
    val agreementCountry: StateFlow<AgreementCountry?> = agreementCountryFlow.asStateFlow()
    val residenceCountryFlow: MutableStateFlow<ResidenceCountries?> = MutableStateFlow(null)
    val residenceCountry: StateFlow<ResidenceCountries?> = residenceCountryFlow.asStateFlow()
    val isFormCompletedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isFormCompleted: StateFlow<Boolean> = isFormCompletedFlow.asStateFlow()
    val isAllAgreedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isAllAgreed: StateFlow<Boolean> = isAllAgreedFlow.asStateFlow()
    val isLoading: StateFlow<Boolean> = isVisitLoadingState

    /** The screen's state that its collector (CollectSuspendLambda kind 9) shows: the message of a refused agreement. */
    val screenState: StateFlow<String?> = errorMessageState

    /** Nothing in this version asks the view model to close the app; the fragment still watches for it. */
    val closeAppRequested: StateFlow<Boolean> = MutableStateFlow(false)

    /** The refused agreement's message was shown. */
    fun clearError() {
        errorMessage.value = null
    }

    /**
     * Loads the terms still to be agreed to for the kept residence country (every country's when none is kept): the
     * residence's terms are the ones shown, none agreed yet.
     */
    fun fetchDataInternal() {
        viewModelScope.launch {
            isVisitLoading.value = true
            try {
                val residence = AppPrefs.residenceCountries
                val countries = visitRepository.fetchAgreements(TermsMode.SOME_NECESSARY_TERMS, residence?.value.orEmpty()).agreementCountries
                agreementCountriesFlow.value = countries
                residenceCountryFlow.value = residence
                agreementCountryFlow.value = countries.findLast { it.country == (residence?.name ?: countries.firstOrNull()?.country) }
                isFormCompletedFlow.value = agreementCountry.value?.terms?.all { it.agreeFlag == AgreementFlag.AGREED } ?: false
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: ApiException) {
                errorMessage.value = e.message
            } finally {
                isVisitLoading.value = false
            }
        }
    }

    suspend fun postAgreement() {
        val agreementCountries = agreementCountries
        try {
            // The residence country wins; without one, the first agreement entry's country is
            // used.
            val country = residenceCountry.value?.name
                ?: agreementCountries.value?.firstOrNull()?.country
            // Takes the last entry for that country; with no match the agreement is posted with an
            // empty terms list.
            val terms = agreementCountries.value
                ?.lastOrNull { it.country == country }
                ?.terms
                ?.let { toAgreedTerms(it) }
                ?: emptyList()
            val response = visitRepository.postAgreements(country, terms)
            // Any other result code returns without storing the country or emitting the event.
            if (response.procCode == "000") {
                if (country != null) {
                    AppPrefs.setResidenceCountries(ResidenceCountries.valueOf(country), false)
                }
                eventFlow.emit(AgreementUpdated)
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            com.google.firebase.perf.metrics.h_2.E()
            errorMessage.value = e.message
        }
    }

    /** The terms the user checked, the ones the post agrees to. */
    private fun toAgreedTerms(terms: List<AgreementTerm>): List<AgreementTerm> = terms.filter { it.agreeFlag == AgreementFlag.AGREED }
}
