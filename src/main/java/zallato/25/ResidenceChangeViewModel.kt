/*
 * Drives a screen for changing the user's country of residence, keeping all screen state in one
 * StateFlow of TermsArgs that starts with the saved-state residence and an empty agreements
 * result. The screen calls the change callback stored in that state. It sets loading, fetches the
 * agreements for the chosen country, and then either shows the countries with unagreed terms or
 * submits the terms. On the expected response code it stores the residence app-wide and emits a
 * restart event, whose confirm callback posts a restarting message.
 */
package zallato.`25`

import Mc.AppStateHelper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kc.AgreementsResult
import kc.AgreementTermMapper
import kc.AgreementType
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.VisitRepository
import zallato.`fun`.myroute.view.fragment.account.registration.ResidenceArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vh.Logger

class ResidenceChangeViewModel(
    savedStateHandle: SavedStateHandle,
    private val visitRepository: VisitRepository
) : ViewModel() {

    /**
     * Read once at construction and used only to seed the initial state.
     */
    private val residence = ResidenceArgs.fromSavedStateHandle(savedStateHandle).residence

    /**
     * Callbacks are stored in state as function references, so the UI can call back into this
     * ViewModel through the state object alone.
     */
    private val _uiState = MutableStateFlow(
        TermsArgs(
            AgreementsResult(listOf()),
            residence = residence,
            onClickChangeResidence = ::onClickChangeResidence
        )
    )
    val uiStateFlow: StateFlow<TermsArgs> = _uiState.asStateFlow()

    private fun onAppRestartConfirmed() {
        viewModelScope.launch {
            _uiState.update { state -> state.copy(snackBarMessage = SnackBarMessage.Restarting) }
        }
    }

    private fun onClickChangeResidence(residence: ResidenceCountries) {
        viewModelScope.launch {
            try {
                _uiState.update { state -> state.copy(isLoading = true) }
                // Overwrites agreementsResult and agreementCountries in state, so the check below
                // reads the freshly fetched values, not the empty initial ones.
                saveResidence(residence)
                // Countries whose terms are still to be agreed to are shown instead of submitting the change
                if (uiStateFlow.value.agreementCountries != null && uiStateFlow.value.agreementCountries!!.isNotEmpty()) {
                    _uiState.update { state ->
                        state.copy(
                            snackBarMessage = SnackBarMessage.UnagreedTerms(
                                uiStateFlow.value.agreementCountries
                            )
                        )
                    }
                } else {
                    val agreement = uiStateFlow.value.agreementsResult
                    confirmResidenceChange(agreement, residence)
                }
            } catch (e: Exception) {
                // A failure in fetching or agreeing is only logged and shows no message; the
                // finally block still clears loading.
                Logger.e(e)
            } finally {
                _uiState.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    private suspend fun saveResidence(residence: ResidenceCountries) {
        val agreementsResult = visitRepository.fetchAgreements(
            AgreementType.SOME_NECESSARY_TERMS,
            residence.name
        )

        _uiState.update { state ->
            state.copy(
                agreementsResult = agreementsResult,
                agreementCountries = agreementsResult.agreementCountries
            )
        }
    }

    private suspend fun confirmResidenceChange(
        agreement: AgreementsResult,
        residence: ResidenceCountries
    ) {
        // Collects the terms of every country into one list: two countries with 2 and 3 terms give
        // 5 items.
        val agreementList = agreement.agreementCountries.flatMap { agreementCountry ->
            agreementCountry.terms
        }
        val agreementTerms = AgreementTermMapper.toTermItems(agreementList)
        val apiResponse = visitRepository.agreeTerms(agreementTerms, residence.name)
        // The residence changes only on this exact code string; any other code leaves state
        // unchanged and shows nothing.
        if (apiResponse.code == "000") {
            applyResidenceChange(residence)
        }
    }

    fun clearMessage() {
        _uiState.update { state -> state.copy(snackBarMessage = SnackBarMessage.None) }
    }

    fun applyResidenceChange(residence: ResidenceCountries) {
        // The app-wide residence is set before the restart prompt is emitted.
        AppStateHelper.setResidence(residence)
        _uiState.update { state ->
            state.copy(
                showRestartApp = RestartAppEvent.Show(::onAppRestartConfirmed)
            )
        }
    }
}
