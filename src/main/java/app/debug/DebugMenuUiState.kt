/*
 * Holds an immutable snapshot of what the debug menu shows, with the callbacks it calls on user
 * input.
 */
package app.debug

import app.container.FeatureFlagKey
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.feature.debug.DebugInputType

data class DebugMenuUiState(
    val isLoading: Boolean,
    val isScreenCaptureAllowed: Boolean,
    val snackBarMessage: String?,
    val terminalId: String,
    val featureFlagItems: List<DebugFeatureFlagItem>,
    val action: DebugMenuAction,
    val onSubmit: (input: String, inputType: DebugInputType) -> Unit,
    val onScreenCaptureCheckChanged: (isChecked: Boolean) -> Unit,
    val onFeatureFlagCheckChanged: (key: FeatureFlagKey, isChecked: Boolean) -> Unit,
    val onFeatureFlagOverrideCleared: (key: FeatureFlagKey) -> Unit,
    val onRestartAppClick: () -> Unit,
    val onSnackBarShown: () -> Unit,
    val onSetResidenceCountryAndRestartClicked: (ResidenceCountries) -> Unit,
)
