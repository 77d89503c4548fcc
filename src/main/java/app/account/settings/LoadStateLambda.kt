/*
 * Extension helpers on PhoneNumberViewModel: one replaces its country codes with freshly fetched
 * ones, and the other hides progress and shows a delete-confirmation dialog.
 */
package app.account.settings

import account.email.DeleteConfirmationDialog
import kotlinx.coroutines.flow.update

internal suspend fun PhoneNumberViewModel.loadCountryCodes() {
  val loaded = authRestClient.getCountryCodes("")
  // The list is cleared only after the fetch returns, so a failing fetch leaves the old codes in
  // place.
  countryCodes.clear()
  countryCodes.addAll(loaded)
}

internal suspend fun PhoneNumberViewModel.showDeleteConfirmationDialog() {
  progressEvent.emit(false)
  val dialog = DeleteConfirmationDialog(this::dismissDialog, this::deletePhoneNumber)
  uiState.update { it.copy(dialog = dialog) }
}
