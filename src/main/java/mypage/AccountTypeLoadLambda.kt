/*
 * Loads login and account-type state. The login flag is published before the profile request, and
 * profile loading is cleared only once the display name is resolved.
 */
package mypage

import app.identity.AuthProviderCompanion
import kotlinx.coroutines.flow.update
import app.prefs.AppPrefs

internal class AccountTypeLoadLambda(private val viewModel: MyPageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        val isLoggedIn = AppPrefs.isLoggedIn()
        viewModel.viewState.update { it.copy(isLoggedIn = isLoggedIn) }

        val accountType = viewModel.registrationInfoRepository.loadProfileWithTwoStep().accountType
        // A missing account type is passed on as -1.
        AuthProviderCompanion.applyAccountType(accountType ?: -1)
        viewModel.featureFlags.refresh()
        viewModel.viewState.update {
            val displayName = viewModel.resolveDisplayName(isLoggedIn)
            it.copy(displayName = displayName, isProfileLoading = false)
        }
        viewModel.accountTypeRepository.saveAccountType(accountType)
    }

}
