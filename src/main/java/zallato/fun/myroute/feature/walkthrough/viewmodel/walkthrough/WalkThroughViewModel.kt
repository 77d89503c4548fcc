/*
 * Drives the walkthrough agreement screen through one state flow: agreements are fetched once an
 * ID token is available, the user checks terms and picks a residence through reducer helpers, and
 * submission sends the checked terms and country code before saving a memo. The error field also
 * carries outcomes, holding ApiError, Dismissed or AgreementCompleted for the screen to react to.
 */
package zallato.`fun`.myroute.feature.walkthrough.viewmodel.walkthrough

import agreement.AgreementTermMapper
import agreement.AgreementType

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import event.AppEvent
import event.sendEvent

import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.ConfidentialInfoRepository
import zallato.`fun`.myroute.data.repository.SettingsUiState
import zallato.`fun`.myroute.data.repository.VisitRepository

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import logging.Logger

import preference.AppPreference
import preference.AppStateHelper

import reducer.withAllAgreementsChecked
import reducer.withResidence
import reducer.withTermChecked

import usecase.MemoSaveUseCase

import user.UserRepository

class WalkThroughViewModel(
    private val memoSaveUseCase: MemoSaveUseCase,
    private val visitRepository: VisitRepository,
    private val permissionRepository: SettingsUiState,
    private val appPreference: AppPreference,
    private val userRepository: UserRepository,
    private val confidentialInfoRepository: ConfidentialInfoRepository,
) : ViewModel() {

    /**
     * Holds all UI state; changes go through update or copy, and the screen reads only the
     * read-only stateFlow.
     */
    private val _state = MutableStateFlow(UserInfoNavigation())
    val stateFlow: StateFlow<UserInfoNavigation> = _state.asStateFlow()

    // APIからデータ取得
    private fun loadAgreements() {
        viewModelScope.launch {
            try {
                _state.update { it.copy(isLoading = true) }
                // Agreements are fetched only after a non-empty ID token exists; if none appears
                // within ten seconds, the TimeoutCancellationException branch below reports
                // ApiError.
                waitForConfidentialInfo()
                val agreementResponse = visitRepository.getAgreements(AgreementType.ALL_TERMS)
                val fetchedAgreementCountries = agreementResponse.agreementCountries

                _state.value = _state.value.copy(agreementCountries = fetchedAgreementCountries)

                // An empty country list counts as a failure, so the screen sees ApiError and
                // fetchAgreementsIfNeeded tries again on its next call.
                if (_state.value.agreementCountries.isEmpty()) {
                    sendEvent(AppEvent.AgreementCountriesEmpty)
                    _state.update { it.copy(error = WalkThroughEvent.ApiError) }
                }
            } catch (e: ActionRequiredApiException) {
                // Rethrown instead of being logged and turned into ApiError, so it leaves this
                // coroutine.
                throw e
            } catch (e: ApiException) {
                Logger.error(e)
                _state.update { it.copy(error = WalkThroughEvent.ApiError) }
            } catch (e: TimeoutCancellationException) {
                Logger.error(e)
                _state.update { it.copy(error = WalkThroughEvent.ApiError) }
            } finally {
                // Runs after success, handled errors and rethrown ones alike, so the loading flag
                // is cleared in each case.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun checkResidenceAllowed(): Boolean {
        return try {
            // Sends the checked term ids with the chosen country code, which is null when no
            // residence was selected.
            val selectedIds = AgreementTermMapper.map(_state.value.agreementCountries)
            val userCountry = _state.value.residence
            val response = visitRepository.submitAgreements(
                selectedIds,
                userCountry?.countryCode
            )

            // "000" 以外は失敗扱い
            if (response.code != "000") {
                return false
            }
            // Local state changes only after the server accepts: the agreement flag is cleared,
            // the residence is saved when present, and then the user is refreshed.
            appPreference.setAgreementRequired(false)
            userCountry?.let {
                AppStateHelper.saveResidence(userCountry)
            }
            userRepository.updateUser()
            true
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: ApiException) {
            Logger.error(e)
            _state.update { it.copy(error = WalkThroughEvent.ApiError) }
            return false
        }
    }

    // 取得できるまで1秒ごとに再取得（最大10秒）
    private suspend fun waitForConfidentialInfo() {
        // Checks the token right away and then once a second, so a token that appears at 2.5 s is
        // seen on the check at 3 s, while one that never appears is cancelled at 10 s.
        withTimeout(10000L) {
            var token = confidentialInfoRepository.getIdToken()
            while (token.isEmpty()) {
                delay(1000L)
                token = confidentialInfoRepository.getIdToken()
            }
        }
    }

    /**
     * Replaces whatever outcome the error field holds with Dismissed.
     */
    fun dismissError() {
        _state.update { it.copy(error = WalkThroughEvent.Dismissed) }
    }

    fun submitAgreement() {
        viewModelScope.launch {
            if (_state.value.isSubmitting) return@launch
            _state.update { it.copy(isLoading = true) }
            try {
                val allowed = checkResidenceAllowed()
                if (allowed) {
                    // The memo is saved only after a successful submission, and completion is then
                    // signalled through the error field.
                    memoSaveUseCase()
                    _state.update { it.copy(error = WalkThroughEvent.AgreementCompleted) }
                }
            } finally {
                // Clears loading even if the submission throws.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Read from the permission source on every access and not kept in state.
     */
    val isPermissionGranted: Boolean
        get() = permissionRepository.isGranted()

    /**
     * データ未取得の場合のみAPI取得。
     */
    fun fetchAgreementsIfNeeded() {
        // Skips the network call when countries are already in state.
        if (_state.value.agreementCountries.isEmpty()) {
            loadAgreements()
        }
    }

    fun updateAllAgreements(check: Boolean) {
        _state.update { it.withAllAgreementsChecked(check) }
    }

    fun updateTermCheck(termsCategory: String, check: Boolean) {
        _state.update { it.withTermChecked(termsCategory, check) }
    }

    fun selectResidence(residence: ResidenceCountries) {
        _state.update { it.withResidence(residence) }
    }
}
