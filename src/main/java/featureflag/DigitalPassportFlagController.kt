package featureflag

import app.container.FeatureFlagKey
import app.container.FeatureFlagRepository

class DigitalPassportFlagController(
    private val featureFlagOverrideRepository: FeatureFlagRepository,
) {

    /**
     * Resets only the DIGITAL_PASSPORT key; other flag keys are untouched.
     */
    fun resetDigitalPassport() {
        featureFlagOverrideRepository.reset(FeatureFlagKey.DIGITAL_PASSPORT)
    }
}
