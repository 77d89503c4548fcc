package account.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
}
