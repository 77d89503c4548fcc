/*
 * Holds the startup screen's state and records launch statistics when it is created.
 * checkStartupDestination fills initialAction and resetInitialAction sets navigationReady, each
 * through InitialSetupCoroutine on viewModelScope.
 */
package app.startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import zallato.`fun`.myroute.data.repository.VisitRepository
import featureflag.DigitalPassportFlagController
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.AppPreference

class InitialViewModel(
    appPreference: AppPreference,
    visitRepository: VisitRepository,
    inAppReviewRepository: InAppReviewRepository,
    featureFlags: DigitalPassportFlagController,
) : ViewModel() {
    val appPreference = appPreference
    val featureFlags = featureFlags
    /**
     * Left public so InitialSetupCoroutine can update it. Readers get the read-only uiState, which
     * starts as not ready and IDLE.
     */
    val _uiState = MutableStateFlow(InitialState(navigationReady = false,initialAction = LocationState.IDLE))
    val uiState: StateFlow<InitialState> = _uiState.asStateFlow()

    init {
        val sharedPrefs = visitRepository.preferences
        // A stored count of 0, or no stored count, marks the first launch, so the first-start date
        // is written only once. For example, a count of 0 writes today's date and stores 1, while
        // a count of 3 stores 4.
        val count = sharedPrefs.getInt("APP_START_COUNT", 0)
        if (count == 0) {
            val editor = sharedPrefs.edit()
            // LocalDate.toString gives the ISO form yyyy-MM-dd in the repository's zone.
            val dateStr = LocalDate.now(VisitRepository.ZONE_ID).toString()
            editor.putString("APP_FIRST_START_DATE", dateStr)
            editor.apply()
        }
        val editor = sharedPrefs.edit()
        editor.putInt("APP_START_COUNT", count + 1)
        editor.apply()

        val sp = inAppReviewRepository.prefs

        val editor2 = inAppReviewRepository.editor

        val popupShown = sp.getBoolean("popup_shown", false)

        // A popup shown in an earlier session raises restart_show_popup. Nothing here clears it.
        if (popupShown) {

            editor2.putBoolean("restart_show_popup", true).apply()

        }

        val showIn_app_review = inAppReviewRepository.prefs.getBoolean("show_in_app_review", false)

        if (showIn_app_review) {

            editor2.putBoolean("restart_show_in_app_ui", true).apply()

        }
    }

    fun checkStartupDestination() {
        viewModelScope.launch(block = InitialSetupCoroutine(this, 1))
    }

    /**
     * Variant 2 falls through to the else branch, which sets navigationReady to true and leaves
     * initialAction as it is.
     */
    fun resetInitialAction() {
        viewModelScope.launch(block = InitialSetupCoroutine(this, 2))
    }
}
