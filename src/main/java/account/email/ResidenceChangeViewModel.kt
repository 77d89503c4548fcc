/*
 * Drives the residence-change screen. A click on a residence fetches the agreements for that
 * country. If the agreements still list countries, a ShowAgreements action is set. Otherwise the
 * agreement is posted directly, and a "000" result stores the residence and shows a restart
 * confirmation dialog. Confirming it clears the dialog and sets the Restart action. Loading is set
 * around the whole click flow, and exceptions from it are only logged.
 */
package account.email

import agreement.Agreement
import agreement.TermsMode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.PerfLogger
import app.registration.ResidenceChangeFragmentArgs
import app.prefs.AppPrefs
import app.ticket8.MyRouteAgreementRepository

class ResidenceChangeViewModel(
    savedStateHandle: SavedStateHandle,
    private val visitRepository: MyRouteAgreementRepository,
) : ViewModel() {
    val mutableUiState: MutableStateFlow<ResidenceChangeUiState>
    val uiState: StateFlow<ResidenceChangeUiState>

    init {
        val args = ResidenceChangeFragmentArgs.fromSavedStateHandle(savedStateHandle)
        // The initial residence comes from the navigation args. The action and dialog start as
        // CouponDetailAdapter and JoinLabelFunction, and onAppRestartConfirmed resets the dialog
        // to JoinLabelFunction.
        mutableUiState = MutableStateFlow(
            ResidenceChangeUiState(
                agreement = Agreement(emptyList()),
                isLoading = false,
                residence = args.countryOfResidence,
                agreementCountries = null,
                action = CouponDetailAdapter,
                dialog = JoinLabelFunction,
                onClickChangeResidence = ::onClickChangeResidence,
            )
        )

        uiState = mutableUiState.asStateFlow()
    }

    internal suspend fun fetchAgreement(
        residence: ResidenceCountries,
    ) {
        // Both the whole agreement and its country list are stored, so onClickChangeResidence can
        // branch on the list afterwards.
        visitRepository.fetchAgreements(TermsMode.SOME_NECESSARY_TERMS, residence.name)
            .also { agreement ->
                mutableUiState.update {
                    it.copy(
                        agreement = agreement,
                        agreementCountries = agreement.agreementCountries,
                    )
                }
            }
    }

    internal suspend fun submitAgreement(agreement: Agreement, residence: ResidenceCountries) {
        // Terms from all countries are merged and duplicates dropped. For example countries with
        // [t1, t2] and [t2, t3] post [t1, t2, t3].
        visitRepository.postAgreements(
            residence.name,
            agreement.agreementCountries
                .flatMap { it.terms }
                .distinct(),
        ).also {
            // Only this result code leads to the restart request; any other code leaves the state
            // unchanged.
            if (it.procCode == "000") {
                requestAppRestart(residence)
            }
        }
    }


    private fun onClickChangeResidence(residence: ResidenceCountries) {
        viewModelScope.launch {
            mutableUiState.update { it.copy(isLoading = true) }
            try {
                fetchAgreement(residence)
                // Terms still to be agreed to go to the additional agreement screen first;
                // without any, the change is submitted at once.
                val countries = uiState.value.agreementCountries
                // Both null and an empty list go to the submit branch.
                if (!countries.isNullOrEmpty()) {
                    mutableUiState.update { it.copy(action = ResidenceChangeAction.ShowAgreements(countries)) }
                } else {
                    submitAgreement(uiState.value.agreement, residence)
                }
            } catch (e: Exception) {
                // Errors from either the fetch or the submit end here, so the user gets no dialog
                // for them.
                PerfLogger.e(e)
            } finally {
                // Runs on success and on failure, so the loading flag is always cleared.
                mutableUiState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun onAppRestartConfirmed() {
        // Clearing the dialog together with setting Restart means the confirmation is not shown
        // again alongside the restart.
        mutableUiState.update { it.copy(dialog = JoinLabelFunction, action = ResidenceChangeAction.Restart) }
    }

    //region AlertDialog
    fun requestAppRestart(residence: ResidenceCountries) {
        // The residence is stored before the dialog appears, so it is already saved before the
        // user confirms.
        AppPrefs.setResidenceCountries(residence, false)
        // The dialog carries onAppRestartConfirmed, which is the only code path here that sets the
        // Restart action.
        mutableUiState.update { it.copy(dialog = AppRestartConfirmation(::onAppRestartConfirmed)) }
    }
    //endregion
}
