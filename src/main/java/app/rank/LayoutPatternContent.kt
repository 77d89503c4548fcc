package app.rank

import app.banner.SectionManageInfoList

/**
 * sectionInfo may be null; content is always required.
 */
data class LayoutPatternContent(
    val layoutPatternType: Int,
    val sectionInfo: SectionManageInfoList?,
    val content: AdMobDataContract,
)
