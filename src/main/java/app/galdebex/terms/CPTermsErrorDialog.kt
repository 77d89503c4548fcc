package app.galdebex.terms

/**
 * Dialog state showing an error [message].
 */
internal data class CPTermsErrorDialog(
    val message: String,
) : Alignment {
    /**
     * Prints as Error(message=...) instead of the full data class name.
     */
    override fun toString(): String = "Error(message=$message)"
}
