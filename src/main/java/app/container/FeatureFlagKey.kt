package app.container

/**
 * Features that a flag turns on or off.
 */
enum class FeatureFlagKey {
    DIGITAL_PASSPORT,
    TWO_STEP_AUTH_USE_KMP,
}
