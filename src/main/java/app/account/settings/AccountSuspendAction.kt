/*
 * Runs one of several suspending account-settings jobs, chosen by an integer type, and writes the
 * outcome into the owner view model's UI state. Each branch reads from the owner's repositories
 * and ends with a copy-and-update of mutableUiState, so fields not named in a copy keep their
 * values. Branches 0 and 2 set the loading flag before any other step, and branch 3 sets it as the
 * first step of its try. Only branch 3 clears the flag on every failure.
 */
package app.account.settings

import account.email.ClickAction
import account.email.LoadErrorAction
import app.analytics4.KarteAttributes
import app.core2.AnalyticsLogger
import app.ticket8.SessionKeys
import app.prefs.AppPrefs
import app.report.ErrorReporter
import app.mycollection.SwitchedSuspendLambda
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * The type is fixed at construction, so one instance always runs the same branch of run.
 */
class AccountSuspendAction(
    private val owner: AccountSettingsViewModel,
    private val type: Int
) {
    /**
     * Type 0 loads the residence country, 1 builds the user id shown on screen, 2 reloads the
     * profile through the two-step call, 3 logs out, and any other value suspends while collecting
     * profileState.
     */
    suspend fun run() {
        when (type) {
            0 -> {
                owner.mutableUiState.update { it.copy(isLoading = true) }
                try {
                    val profile = owner.registrationInfoRepository.fetchProfile()
                    owner.featureFlags.isResidencePrefillEnabled()

                    val country: ResidenceCountries = ResidenceCountries.fromName(profile)

                    owner.mutableUiState.update {
                        it.copy(
                            country = country,
                            isLoading = false,
                            accountType = owner.getResidenceCountryLabel(country)
                        )
                    }
                } catch (error: ActionRequiredApiException) {
                    // Rethrown ahead of the generic catch so the caller receives it; the state is
                    // not updated on this path, so isLoading stays true.
                    throw error
                } catch (error: Exception) {
                    // Any other failure ends loading and raises LoadErrorAction, while country and
                    // accountType keep their previous values.
                    owner.mutableUiState.update { it.copy(isLoading = false, action = LoadErrorAction) }
                }
            }
            1 -> {
                val combinedUserId: String
                // A logged-in user's stored display id is shown as it is; otherwise the raw user
                // id is reformatted below.
                if (AppPrefs.isLoggedIn()) {
                    combinedUserId = owner.confidentialInfoRepository.read(SessionKeys.displayIdKey)
                } else {
                    val userId = owner.confidentialInfoRepository.read(SessionKeys.userIdKey)
                    // Left-pad to ten digits, then split into two five-digit parts
                    val padded = ("0000000000" + userId).substring(userId.length)
                    val substring = padded.substring(0, 5)
                    val substring1 = padded.substring(5)
                    // The last five characters are passed first and the first five second; for
                    // "0000012345" that is "12345" and then "00000".
                    combinedUserId = androidx.camera.core.impl.e_2.k(substring1, substring)
                }

                owner.mutableUiState.update { it.copy(userId = combinedUserId) }
            }
            2 -> {
                // There is no try here, so a failure in any step propagates and leaves isLoading
                // true.
                owner.mutableUiState.update { it.copy(isLoading = true) }
                val profile = owner.registrationInfoRepository.loadProfileWithTwoStep()
                val accountTypeValue = profile.accountType
                // The account type is saved before the mail address is synced from the same
                // profile.
                owner.accountTypeRepository.saveAccountType(accountTypeValue)
                owner.syncMailAddress(profile)
                owner.mutableUiState.update { it.copy(isLoading = false) }
            }
            3 -> {
                try {
                    owner.mutableUiState.update { it.copy(isLoading = true) }
                    owner.userRepository.isLogoutSuccessful()
                    // The user id is read after the logout call and is handed to error reporting
                    // and to the attributes logout hook.
                    val userId = owner.confidentialInfoRepository.read(SessionKeys.userIdKey)
                    ErrorReporter.getInstance().setUserId(userId)
                    KarteAttributes.onLogout(userId)
                    AnalyticsLogger.logEvent("log_logout_process", emptyMap())
                    AnalyticsLogger.logEvent("tap_logout", emptyMap())
                    // Success clears the mail address, phone number and display name, turns off
                    // both verification flags and emits ClickAction.
                    owner.mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            mailAddress = null,
                            action = ClickAction,
                            phoneNumber = null,
                            displayName = null,
                            isMailVerified = false,
                            isTwoFactorAuthEnabled = false
                        )
                    }
                } catch (e: Exception) {
                    // On failure the exception is recorded and only the loading flag is reset, so
                    // the profile fields on screen stay as they were.
                    ErrorReporter.getInstance().recordException(e)
                    owner.mutableUiState.update { it.copy(isLoading = false) }
                }
            }
            else -> {
                // collectLatest keeps this call suspended while profileState emits. When a newer
                // value arrives, it cancels the handling of the previous one.
                owner.registrationInfoRepository.profileState.collectLatest(SwitchedSuspendLambda(owner, null, 26))
            }
        }
    }
}
