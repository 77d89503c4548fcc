package app.rank

import app.banner.SectionManageInfoList

/**
 * sectionInfo may be null; content is always required: the item a row reports (a spot, a ticket, a mobility, a banner).
 */
data class LayoutPatternContent(
    val layoutPatternType: Int,
    val sectionInfo: SectionManageInfoList?,
    val content: Any,
)
