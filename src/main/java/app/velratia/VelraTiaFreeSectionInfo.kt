/*
 * Describes one managed section: its identity, layout, display date strings and content items.
 */
package app.velratia

import app.model3.VelraTiaContentInfo

data class VelraTiaFreeSectionInfo(
    val sectionId: String?,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: String?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<VelraTiaContentInfo>?,
) {
    /**
     * Prints as SectionManageInfo, the same text that VelraTiaCalendarSectionInfo produces, so
     * logs cannot tell the two apart.
     */
    override fun toString(): String =
        "SectionManageInfo(sectionId=$sectionId, sectionName=$sectionName, sectionType=$sectionType, layoutPattern=$layoutPattern, dispStartDate=$dispStartDate, dispEndDate=$dispEndDate, velraTiaContentInfo=$velraTiaContentInfo)"
}
