/*
 * Holds the phone number screen's repositories and loading flag. uiState is a read-only view of
 * the same isLoading flow, so any write to isLoading shows up there at once.
 */
package app.account.settings

import app.account.state.DebouncedClickView
import app.auth.LoginFlow
import app.ticket8.ConfidentialInfoManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PhoneNumberViewModelBase(
    val userRepository: LoginFlow,
    val confidentialInfoRepository: ConfidentialInfoManager
) : DebouncedClickView() {
    /** Whether the progress bar is shown. */
    val isLoading = MutableStateFlow(false)

    // Expose screen UI state
    val uiState: StateFlow<Boolean> = isLoading.asStateFlow()
}
