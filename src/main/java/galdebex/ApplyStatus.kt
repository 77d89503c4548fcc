package galdebex

/** The outcome of a commuter-pass application check. */
enum class ApplyStatus {
    APPLY_POSSIBLE,
    INCORRECT_KEY_PHRASE,
    VALIDITY_PERIOD_OVERLAPS,
    INVALID_PASS_SETTINGS,
    UNKNOWN,
}
