/*
 * Runs the walk-through screen. It publishes read-only state, submits the user's agreement to the
 * chosen country's terms, starts data and terms loading in viewModelScope, waits for a cached
 * value, and checks location permission. _state is internal, so other code in the module can see
 * and update it.
 */
package app.walkthrough

import agreement.TermsMode
import android.Manifest
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import animation.MultiStateSuspendLambda
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreference
import app.prefs.AppPrefs
import app.ui7.ContentColors
import app.auth.LoginFlow
import app.analytics2.KarteClient
import app.ticket8.AppContextHolder
import app.ticket8.ConfidentialInfoManager
import app.ticket8.MyRouteAgreementRepository
import app.ticket8.TargetCountryRepository
import com.google.firebase.perf.metrics.h_2
import featureflag.DigitalPassportFlagController
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import memo.OfficialMemoSaveUseCase
import kotlin.time.Duration.Companion.seconds

class WalkThroughViewModel(
    internal val officialMemoSaveUseCase: OfficialMemoSaveUseCase,
    internal val visitRepository: MyRouteAgreementRepository,
    private val permissionRepository: AppContextHolder,
    private val appPreference: AppPreference,
    private val userRepository: LoginFlow,
    private val confidentialInfoRepository: ConfidentialInfoManager,
    featureFlags: DigitalPassportFlagController,
    targetCountryRepository: TargetCountryRepository,
    karteClient: KarteClient
) : ViewModel() {

    /**
     * Each new instance resets the digital passport flag before any state is created.
     */
    init {
        featureFlags.resetDigitalPassport()
    }

    internal val _state = MutableStateFlow(
        WalkThroughUiState(
            isLoading = false,
            chosenCountry = null,
            isAllTermCheckButtonEnabled = false,
            termsOfCountries = emptyList(),
            action = NoAction,
            targetCountries = emptyList(),
            chosenTargetCountry = null,
            digitalPassportStep = ApiService
        )
    )
    val state = _state.asStateFlow()

    /**
     * Posts the ids of the chosen country's terms and returns false if procCode is not "000". On
     * success it clears the walk-through flag, stores the residence country, sends the stored FCM
     * token and returns true. An ActionRequiredApiException is rethrown unchanged. Any other
     * ApiException sets the ShowApiError action and returns false, and all remaining exceptions
     * propagate.
     */
    suspend fun submitAgreement(): Boolean {
        return try {
            val termIds = ContentColors.toArrayList(_state.value.termsOfChosenCountry)
            val response = visitRepository.postAgreements(_state.value.chosenCountryName, termIds)
            if (response.procCode != "000") return false

            // These side effects run only after the server has accepted the agreement.
            appPreference.isGoToWalkThroughPage = false
            _state.value.chosenCountry?.let { AppPrefs.setResidenceCountries(it, false) }
            userRepository.sendStoredFcmToken()
            true
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            h_2.E()
            _state.update { it.copy(action = ShowApiError) }
            false
        }
    }

    /**
     * The task runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    fun loadData() {
        viewModelScope.launch { AgreementSubmitTask(this@WalkThroughViewModel).run() }
    }

    /**
     * Checks once a second until the cached value is non-empty, and gives up silently after 10
     * seconds. For example, if the value appears at 3.5 s, the check at about 4 s exits the loop.
     * A timeout also just returns, so the caller cannot tell the two outcomes apart.
     */
    suspend fun awaitTermsWithTimeout() {
        withTimeoutOrNull(10.seconds) {
            while (confidentialInfoRepository.getCachedValue().isNullOrEmpty()) {
                delay(1.seconds)
            }
        }
    }

    /**
     * Returns true only when fine location permission has already been granted. This only checks
     * the permission and never requests it.
     */
    fun hasLocationPermission(): Boolean =
        permissionRepository.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Starts a load of all terms only when the chosen country's terms are empty, for example
     * before any terms have arrived.
     */
    fun loadTermsIfEmpty() {
        if (_state.value.termsOfChosenCountry.isEmpty()) {
            viewModelScope.launch(block = MultiStateSuspendLambda(this@WalkThroughViewModel, TermsMode.ALL_TERMS))
        }
    }
}
