package app.portinfo

/**
 * Same link and url shape as ReplaceList, used by ServiceAreaList entries.
 */
data class ReplaceList1(
    val link: String?,
    val url: String?
)
