package app.portinfo

/**
 * Pairs a text with ReplaceList1 entries; fields and elements are nullable.
 */
data class ServiceAreaList(
    val text: String?,
    val replaceList: List<ReplaceList1?>?
)
