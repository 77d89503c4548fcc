/*
 * Immutable login screen state; the dev-feature flag defaults to false when omitted.
 */
package app.account2

import app.identity.AuthProvider

data class LoginUiState(
    val isLoading: Boolean,
    val isJapan: Boolean,
    val isDigitalPassportOnly: Boolean,
    val accountType: AuthProvider,
    val dialog: UiEvent,
    val isDevFeatureVisible: Boolean = false,
)
