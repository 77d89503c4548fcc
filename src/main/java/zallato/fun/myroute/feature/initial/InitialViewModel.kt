/*
 * Drives the app's first screen: building it records a visit and applies the in-app review rules
 * at once, before any UI call. checkNavigation then picks the next step from the stored
 * walkthrough flag and publishes it through uiState. If that read fails, the step falls back to
 * WALK_THROUGH. resetState returns to IDLE, and showLoading raises the loading flag.
 */
package zallato.`fun`.myroute.feature.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import zallato.`fun`.myroute.data.repository.VisitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import preference.AppPreference

class InitialViewModel(
    private val appPreference: AppPreference,
    visitRepository: VisitRepository,
    private val inAppReviewRepository: InAppReviewRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(InitialUiState())
    val uiState: StateFlow<InitialUiState> = _uiState.asStateFlow()

    init {
        visitRepository.recordVisit()
        applyReviewPolicy()
    }

    /**
     * Eligibility is checked first, so any flag it sets is already stored when isReviewDue is
     * read.
     */
    private fun applyReviewPolicy() {
        if (inAppReviewRepository.isReviewEligible()) {
            inAppReviewRepository.setReviewPrompted(true)
        }
        if (inAppReviewRepository.isReviewDue()) {
            inAppReviewRepository.requestReview()
        }
    }

    /**
     * StateFlow skips equal values, so moving back to IDLE lets a later checkNavigation that picks
     * the same step emit again.
     */
    fun resetState() {
        viewModelScope.launch {
            _uiState.update { it.copy(step = InitialStep.IDLE) }
        }
    }

    fun checkNavigation() {
        viewModelScope.launch {
            try {
                val dest =
                    when {
                        appPreference.isWalkThroughShown() -> InitialStep.WALK_THROUGH
                        else -> InitialStep.TOP_SPOT
                    }
                _uiState.update { currentState ->
                    currentState.copy(step = dest)
                }
            } catch (e: Exception) {
                Logger.error(e)
                Firebase.crashlytics.recordException(e)
                _uiState.update { it.copy(step = InitialStep.WALK_THROUGH) }
            }
        }
    }

    /**
     * Nothing in this view model sets isLoading back to false.
     */
    fun showLoading() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
        }
    }
}
