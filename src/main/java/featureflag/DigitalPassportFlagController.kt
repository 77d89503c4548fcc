package featureflag

import app.container.FeatureFlagKey
import app.container.FeatureFlagRepository

class DigitalPassportFlagController(
    private val featureFlagOverrideRepository: FeatureFlagRepository,
) {
    private val flags = mutableMapOf<FeatureFlagKey, Boolean>()

    /**
     * Reads each flag: its override where one is kept, else its default (only the digital
     * passport is on by default).
     */
    fun initialize() {
        for (key in FeatureFlagKey.entries) {
            flags[key] = featureFlagOverrideRepository.getOverride(key) ?: (key == FeatureFlagKey.DIGITAL_PASSPORT)
        }
    }

    /** The digital passport flag as initialize read it (false before). */
    fun isDigitalPassportEnabled(): Boolean = flags[FeatureFlagKey.DIGITAL_PASSPORT] == true

    /** Development features show while any flag is overridden. */
    fun isDevFeatureEnabled(): Boolean = FeatureFlagKey.entries.any { featureFlagOverrideRepository.getOverride(it) != null }

    /**
     * Resets only the DIGITAL_PASSPORT key; other flag keys are untouched.
     */
    fun resetDigitalPassport() {
        featureFlagOverrideRepository.reset(FeatureFlagKey.DIGITAL_PASSPORT)
    }
}
