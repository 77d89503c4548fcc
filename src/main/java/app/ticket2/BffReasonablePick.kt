package app.ticket2

/**
 * Only procCode is non-null.
 */
data class BffReasonablePick(
    val procCode: String,
    val msg: String?,
    val sectionManageInfoList: List<SectionManageInfoList4>?
)
