/*
 * Holds one debug-menu row for a feature flag: its state, override and default.
 */
package app.debug

import app.container.FeatureFlagKey

data class DebugFeatureFlagItem(
    val key: FeatureFlagKey,
    val label: String,
    val isEnabled: Boolean,
    val isOverridden: Boolean,
    val hasBuildConfigDefault: Boolean,
)
