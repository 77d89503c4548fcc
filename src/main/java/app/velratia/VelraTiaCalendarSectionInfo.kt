package app.velratia

import app.model3.VelraTiaContentInfo

/**
 * Same fields as VelraTiaFreeSectionInfo. Display dates stay unparsed strings, and content items
 * are untyped.
 */
data class VelraTiaCalendarSectionInfo(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo>?,
) {
    /**
     * Prints under the label SectionManageInfo, the response field name.
     */
    override fun toString(): String =
        "SectionManageInfo(sectionId=$sectionId, sectionName=$sectionName, sectionType=$sectionType, layoutPattern=$layoutPattern, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, velraTiaContentInfo=$velraTiaContentInfo)"
}
