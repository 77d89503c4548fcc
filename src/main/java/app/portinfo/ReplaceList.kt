package app.portinfo

/**
 * A nullable link and url pair, used by PrivacyPolicyList's replaceList.
 */
data class ReplaceList(
    val link: String?,
    val url: String?
)
