package app.portinfo

/**
 * Pairs a text with its replace entries; fields and elements are nullable.
 */
data class PrivacyPolicyList(
    val text: String?,
    val replaceList: List<ReplaceList?>?
)
