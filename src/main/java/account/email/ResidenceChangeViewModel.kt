package account.email

import agreement.Agreement
import agreement.TermsMode
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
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
        // Starts with an empty agreement and null countries. Residence comes from the navigation
        // args.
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
        // The residence is sent by enum name, and the result replaces both agreement and
        // agreementCountries.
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
        // Terms from every country are merged. distinct() keeps one copy of a term that two
        // countries both list.
        visitRepository.postAgreements(
            residence.name,
            agreement.agreementCountries
                .flatMap { it.terms }
                .distinct(),
        ).also {
            // Only procCode "000" leads to the restart request. Any other code leaves the state
            // and the dialog unchanged.
            if (it.procCode == "000") {
                requestAppRestart(residence)
            }
        }
    }


    //region AlertDialog
    fun requestAppRestart(residence: ResidenceCountries) {
        // The residence is stored before the dialog shows, so the confirmation only triggers the
        // restart.
        AppPrefs.setResidenceCountries(residence, false)
        mutableUiState.update { it.copy(dialog = AppRestartConfirmation(::onAppRestartConfirmed)) }
    }
    //endregion
}
