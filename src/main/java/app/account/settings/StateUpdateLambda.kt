/*
 * Extension helpers on PhoneNumberViewModel that place a dialog marker or a country-code selection
 * action into its UI state for the screen to handle.
 */
package app.account.settings

import account.email.ContentMarker
import account.email.GoToCountryCodeSelect
import kotlinx.coroutines.flow.update

internal suspend fun PhoneNumberViewModel.showContentDialog() {
  uiState.update { it.copy(dialog = ContentMarker) }
}

internal suspend fun PhoneNumberViewModel.goToCountryCodeSelect() {
  uiState.update { it.copy(action = GoToCountryCodeSelect(countryCodes)) }
}
