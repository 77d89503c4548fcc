package app.ticket2

/**
 * replaceList holds the replace items LinkStyleAdapter4 reads.
 */
data class BenefitsText4(
    val text: String?,
    val replaceList: List<ReplaceList2?>?
)
