package app.container

import android.content.Context

/**
 * Values that override a feature flag's default, kept until they are reset.
 */
class FeatureFlagRepository(context: Context) {
    private val prefs = context.getSharedPreferences("feature_flag_override", Context.MODE_PRIVATE)

    fun getOverride(key: FeatureFlagKey): Boolean? =
        if (prefs.contains(key.name)) prefs.getBoolean(key.name, false) else null

    fun reset(key: FeatureFlagKey) {
        prefs.edit().remove(key.name).apply()
    }

    /** Keeps [enabled] for [flagKey] over its default (read again at the app's next start). */
    fun setOverride(flagKey: FeatureFlagKey, enabled: Boolean) {
        prefs.edit().putBoolean(flagKey.name, enabled).apply()
    }

    /** Drops the kept value of [flagKey], so its default holds again. */
    fun clearOverride(flagKey: FeatureFlagKey) = reset(flagKey)
}
