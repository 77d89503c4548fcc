package app.debug

import app.container.FeatureFlagKey

/**
 * Snapshot of the debug screen. A null snackBarMessage means no message is pending.
 */
data class DebugMenuUiState(
    val isLoading: Boolean,
    val isScreenCaptureAllowed: Boolean,
    val snackBarMessage: String?,
    val terminalId: String,
    val featureFlagItems: List<DebugFeatureFlagItem>,
    val action: DebugMenuAction,
    val onSubmit: (userName: String, password: String) -> Unit,
    val onScreenCaptureCheckChanged: (isChecked: Boolean) -> Unit,
    val onFeatureFlagCheckChanged: (key: FeatureFlagKey, isChecked: Boolean) -> Unit,
    val onFeatureFlagOverrideCleared: (key: FeatureFlagKey) -> Unit,
    val onRestartAppClick: () -> Unit,
    val onSnackBarShown: () -> Unit,
    val onSetResidenceCountryAndRestartClicked: (ResidenceCountry) -> Unit,
)
