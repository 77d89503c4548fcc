package abtest

/**
 * The user's group in the "take notice" A/B test: QUALIFY gets the notice, NOT_QUALIFY doesn't.
 */
enum class PurchaseEligibility {
    QUALIFY,
    NOT_QUALIFY;

    val isEligible: Boolean
        get() = this == QUALIFY

    companion object {
        /** The group named by the remote config's value; an unknown or empty value is NOT_QUALIFY. */
        fun from(value: String): PurchaseEligibility = entries.find { it.name == value } ?: NOT_QUALIFY
    }
}
