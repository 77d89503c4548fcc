package app.ticket2

/**
 * replaceList is List<*>, so each element's type must be checked before use.
 */
data class BenefitsText4(
    val text: String?,
    val replaceList: List<*>?
)
